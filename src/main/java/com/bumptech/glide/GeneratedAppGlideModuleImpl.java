/*
 * Forwards Glide's app-level setup to a single MyAppGlideModule: building options, registering
 * components and the manifest-parsing choice all go straight to it, so changes belong in that
 * module. The empty set returned below means no module class is excluded.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import com.fenvatro.wifi.dependencies.glide.MyAppGlideModule;
import java.util.Collections;
import java.util.Set;

/**
 * What the Glide compiler generates for the app: Glide finds it by name and hands its setup to
 * MyAppGlideModule.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * Created together with this object, so every forwarded call reaches the same instance.
   */
  private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }
}
