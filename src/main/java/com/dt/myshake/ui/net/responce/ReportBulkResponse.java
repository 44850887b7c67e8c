/*
 * Maps the "data" array to whole ExperienceReportsResponse posts, envelope included, for
 * ApiService.getReports.
 */
package com.dt.myshake.ui.net.responce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportBulkResponse
{
	@SerializedName("data")
	private List<ExperienceReportsResponse> data;

	public List<ExperienceReportsResponse> getData()
	{
		return data;
	}
}
