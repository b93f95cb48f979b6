/*
 * Application subclass that adds nothing and takes all behaviour from its imported base class.
 */
package com.nortara.xlcs2.aiwan;

import com.huosdk.huounion.sdk.HuoUnionApplication;

public class GameApplication extends HuoUnionApplication
{
}
