package com.example.v4lib;

public final class R
{
  public static final class string
  {
    public static final int app_name = 2131034112;
    public static final int hello_world = 2131034113;
  }

  public static final class layout
  {
    public static final int activity_main = 2130903041;
  }

  public static final class drawable
  {
    public static final int ic_launcher = 2130837512;
  }
}
