/*
 * Empty class with no fields or methods, so it holds no state and does no work.
 */
package com.dt.myshake.ui.net;

public class NetworkReceiver
{
}
