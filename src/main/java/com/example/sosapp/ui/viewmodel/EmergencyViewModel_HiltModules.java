/*
 * Registers EmergencyViewModel in two Dagger multibinding maps keyed by its class. BindsModule
 * binds the view model as a ViewModel map value, and KeyModule binds true under the same key in a
 * boolean map.
 */
package com.example.sosapp.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmergencyViewModel_HiltModules {
  private EmergencyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EmergencyViewModel.class)
    public abstract ViewModel binds(EmergencyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EmergencyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
