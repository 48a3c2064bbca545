package com.reactnativecommunity.asyncstorage;

/** The BuildConfig that async-storage's Gradle build generates, with its default settings. */
public final class BuildConfig {
  public static final Long AsyncStorage_db_size = 6L;
  public static final boolean AsyncStorage_useDedicatedExecutor = false;
}
