package com.example.sosapp.data.local.cache

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

// DataStore extension cho cache
internal val Context.userDataStore by preferencesDataStore(name = "user_cache")
