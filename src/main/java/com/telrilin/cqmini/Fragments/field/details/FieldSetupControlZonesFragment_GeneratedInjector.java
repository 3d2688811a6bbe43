/*
 * Declares a Hilt entry point installed in FragmentComponent, whose single method injects the
 * dependencies of a FieldSetupControlZonesFragment instance.
 */
package com.telrilin.cqmini.Fragments.field.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FieldSetupControlZonesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FieldSetupControlZonesFragment_GeneratedInjector {
  void injectFieldSetupControlZonesFragment(FieldSetupControlZonesFragment fieldSetupControlZonesFragment);
}
