/*
 * Holds AuthViewModel's qualified class name as a string, and a static field of that type.
 */
package com.example.sosapp.ui.viewmodel;

public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.sosapp.ui.viewmodel.AuthViewModel";

  static AuthViewModel keepFieldType;
}
