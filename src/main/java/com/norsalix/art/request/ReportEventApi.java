package com.norsalix.art.request;

import com.norsalix.art.model.EventReport;
import com.norsalix.art.model.EventReportResult;
import com.norsalix.art.model.ReportEvent;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The app's own event reporting: single analytics events and the periodic counter report. */
public interface ReportEventApi {
    @POST("event/report")
    Call<EventReportResult> postEvent(@Body ReportEvent event);

    @POST("event/report/summary")
    Call<EventReportResult> postEventReport(@Body EventReport report);
}
