/*
 * Runs speech recognition on a background thread. start loads the model and a recognizer; listen
 * streams 16 kHz mono microphone audio into the recognizer and passes each non-blank finished
 * phrase to onResult; stop ends the loop. All callbacks run on that thread. Any failure reaches
 * onError instead, such as a missing model folder or a recorder that can't start.
 */
package com.example.sosapp.data.service

import android.content.Context
import android.media.*
import java.io.*
import kotlin.concurrent.thread
import org.json.JSONObject
import org.vosk.*

/** Offline speech recognition: a Vosk model from [MODEL_DIR] in the app's files, fed from the microphone. */
class VoskSpeechService(private val context: Context) {
    // Volatile, so the recording thread sees stop's write at its next loop check.
    @Volatile
    private var listening = false

    fun start(onReady: () -> Unit, onResult: (String) -> Unit, onError: (String) -> Unit) {
        listening = true
        thread(name = "vosk") {
            try {
                val modelDir = File(context.filesDir, MODEL_DIR)
                if (!modelDir.isDirectory) throw FileNotFoundException("no Vosk model in $modelDir")
                // use closes the recognizer and then the model, whether listening ends normally or
                // throws.
                Model(modelDir.path).use { model ->
                    Recognizer(model, SAMPLE_RATE.toFloat()).use { listen(it, onReady, onResult) }
                }
            } catch (e: Throwable) {
                onError(e.message ?: e.toString())
            }
        }
    }

    fun stop() {
        listening = false
    }

    private fun listen(recognizer: Recognizer, onReady: () -> Unit, onResult: (String) -> Unit) {
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = AudioRecord(
            MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize
        )
        val buffer = ByteArray(bufferSize)
        record.startRecording()
        // Called only after recording has begun, so ready means audio is flowing.
        onReady()
        try {
            while (listening) {
                val read = record.read(buffer, 0, buffer.size)
                // Negative reads are error codes and are skipped. acceptWaveForm returns true when
                // an utterance ends, and result then holds that utterance as JSON.
                if (read > 0 && recognizer.acceptWaveForm(buffer, read)) {
                    JSONObject(recognizer.result).optString("text").takeIf { it.isNotBlank() }?.let(onResult)
                }
            }
        } finally {
            // Stops and releases the microphone even if onResult throws.
            record.stop()
            record.release()
        }
    }

    companion object {
        const val MODEL_DIR = "vosk-model"
        private const val SAMPLE_RATE = 16000
    }
}
