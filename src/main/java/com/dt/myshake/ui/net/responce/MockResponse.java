package com.dt.myshake.ui.net.responce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The mock data assets that MockDataUtils reads: a top-level "data" array of entries.
 */
public class MockResponse
{
	/**
	 * Null, not empty, when the asset has no "data" array.
	 */
	@SerializedName("data")
	private List<MockDataResponse> data;

	public List<MockDataResponse> getData()
	{
		return data;
	}

	/**
	 * One entry of the "data" array. MockDataUtils only counts the entries, so none of their
	 * fields are read.
	 */
	public static class MockDataResponse
	{
	}
}
