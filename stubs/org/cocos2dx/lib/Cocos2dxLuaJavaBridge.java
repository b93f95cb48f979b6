/*
 * Stand-in for the Cocos2d-x Lua bridge. The game's Lua scripts are not in this project: a Lua
 * global is what registerLuaGlobalFunction put under its name (standing for the scripts), and a
 * name with nothing registered answers "".
 */
package org.cocos2dx.lib;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class Cocos2dxLuaJavaBridge
{
  private static final Map<String, Function<String, String>> luaGlobals = new HashMap<String, Function<String, String>>();

  public static void registerLuaGlobalFunction(String name, Function<String, String> function)
  {
    luaGlobals.put(name, function);
  }

  public static String CallLuaGlobalFunctionWithStringReturnString(String name, String value)
  {
    Function<String, String> function = luaGlobals.get(name);
    return function == null ? "" : function.apply(value);
  }
}
