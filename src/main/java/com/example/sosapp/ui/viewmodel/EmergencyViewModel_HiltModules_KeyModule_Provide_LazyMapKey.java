/*
 * Holds EmergencyViewModel's qualified class name as a string, and a static field of its type.
 */
package com.example.sosapp.ui.viewmodel;

public final class EmergencyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.sosapp.ui.viewmodel.EmergencyViewModel";

  static EmergencyViewModel keepFieldType;
}
