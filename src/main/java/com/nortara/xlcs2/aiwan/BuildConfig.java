package com.nortara.xlcs2.aiwan;

public final class BuildConfig
{
  public static final boolean DEBUG = false;
}
