/*
 * Gson target whose "data" array holds bare ExReportBody objects, without the post envelope that
 * ReportBulkResponse keeps.
 */
package com.dt.myshake.ui.net.responce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExerpienceReportBulkResponse
{
	@SerializedName("data")
	private List<ExperienceReportsResponse.ExReportBody> data;

	public List<ExperienceReportsResponse.ExReportBody> getData()
	{
		return data;
	}
}
