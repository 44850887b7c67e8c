/*
 * Class with only an empty public no-argument constructor and no fields.
 */
package com.dt.myshake.ui.net.responce;

public class ErrorResponse
{
	public ErrorResponse()
	{
	}
}
