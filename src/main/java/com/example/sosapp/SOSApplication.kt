/*
 * Wires the app's objects together in onCreate. It builds one repository and one of each service,
 * and wraps each in a provider that returns that same instance. It then stores view model
 * providers in a map keyed by class name. Android creates the application before any activity, so
 * the map is filled before MainActivity asks create for a view model. create looks up the
 * requested class by name and calls get on its provider.
 */
package com.example.sosapp

import android.app.Application
import android.content.Context
import androidx.lifecycle.*
import com.example.sosapp.data.local.cache.UserCacheImpl
import com.example.sosapp.data.remote.AuthServer
import com.example.sosapp.data.repository.AuthRepositoryImpl
import com.example.sosapp.data.service.*
import com.example.sosapp.domain.repository.AuthRepository
import com.example.sosapp.domain.usecase.*
import com.example.sosapp.ui.viewmodel.*
import com.google.gson.Gson
import dagger.internal.Provider

/** Builds the object graph once, by hand, with one instance of each service and of the repository. */
class SOSApplication : Application(), ViewModelProvider.Factory {

    /**
     * lateinit, so reading it before onCreate has run throws.
     */
    private lateinit var viewModels: Map<String, Provider<out ViewModel>>

    override fun onCreate() {
        super.onCreate()
        // This single repository instance reaches all three view models.
        val repository = AuthRepositoryImpl(UserCacheImpl(this, Gson()), AuthServer())
        val authRepository = Provider<AuthRepository> { repository }
        val locationService = LocationService(this).let { Provider { it } }
        val bluetoothService = BluetoothService(this).let { Provider { it } }
        val emergencyContactService = EmergencyContactService(this).let { Provider { it } }
        val notificationService = NotificationService(this).let { Provider { it } }
        val voskSpeechService = VoskSpeechService(this).let { Provider { it } }

        // Keyed by class name, as Hilt keys its view model map.
        viewModels = mapOf(
            AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to
                AuthViewModel_Factory.create(AuthUseCase_Factory.create(authRepository), authRepository),
            EmergencyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to EmergencyViewModel_Factory.create(
                Provider<Context> { this }, authRepository, emergencyContactService, locationService,
                LocationUseCase_Factory.create(locationService), notificationService, voskSpeechService,
                bluetoothService, BluetoothUseCase_Factory.create(bluetoothService)
            ),
            ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to Provider { ProfileViewModel(repository) }
        )
    }

    /**
     * A class missing from the map makes getValue throw NoSuchElementException. ViewModelProvider
     * stores what create returns per owner, so each view model is built once per activity.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(viewModels.getValue(modelClass.name).get())!!
}
