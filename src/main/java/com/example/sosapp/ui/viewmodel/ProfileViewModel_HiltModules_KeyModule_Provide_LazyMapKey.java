/*
 * Holds ProfileViewModel's qualified class name as a string, and a static field of its type.
 */
package com.example.sosapp.ui.viewmodel;

public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.sosapp.ui.viewmodel.ProfileViewModel";

  static ProfileViewModel keepFieldType;
}
