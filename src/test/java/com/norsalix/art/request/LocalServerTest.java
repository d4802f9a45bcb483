/*
 * Checks that the app's Retrofit API interfaces, built on their own base URLs, are sent by
 * LocalServerInterceptor to a LocalServer whose base URL is passed in a system property. The
 * server answers from files under the temporary folder, chosen by request path. It records each
 * request so the test can check the method, path with query, and body. setUp sets the property
 * before the client is used, and tearDown clears it and closes the server.
 */
package com.norsalix.art.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norsalix.art.model.DailyBadgeInfo;
import com.norsalix.art.model.DailyBadgeList;
import com.norsalix.art.model.EventReportResult;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/** The app's API interfaces, on their own colorbook.example base URLs, answered by the local stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LocalServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LocalServer server;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        // The server reads answers from the JUnit temporary folder, so each test starts with no
        // answer files.
        server = new LocalServer(folder.getRoot());
        // The interceptor reads this property to learn where to send requests; it is cleared after
        // each test.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
        client = new OkHttpClient.Builder().addInterceptor(new LocalServerInterceptor()).build();
    }

    @After
    public void tearDown() {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    /**
     * Builds an API on the intercepted client with the app's own converter factory, so responses
     * parse as they do in the app.
     */
    private <T> T api(String baseUrl, Class<T> type) {
        return new Retrofit.Builder().client(client)
                .addConverterFactory((Converter.Factory) ConverterFactoryProvider.INSTANCE.invoke())
                .baseUrl(baseUrl).build().create(type);
    }

    @Test
    public void dailyBadgeListServedFromTheGivenFolderByRequestPath() throws Exception {
        // The first label of the host becomes the first path segment: api-new plus
        // v1/daily/badge/list is answered from api-new/v1/daily/badge/list.json.
        File answer = new File(folder.getRoot(), "api-new/v1/daily/badge/list.json");
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), ("{\"errorCode\":0,\"data\":{\"dailyBadgeList\":[{\"minOpenTimeStamp\":5,"
                + "\"allPaintList\":[{\"id\":\"p1\"},{\"id\":\"p2\"}]}]}}").getBytes(StandardCharsets.UTF_8));

        Response<ResultData<DailyBadgeList>> response = api("https://api-new.colorbook.example/v1/", CommonApi.class)
                .getDailyBadgeList(1, 20, 2).execute();

        assertEquals(0, response.body().errorCode);
        DailyBadgeInfo badge = response.body().data.getDailyBadgeList().get(0);
        assertEquals(5L, badge.getMinOpenTimeStamp());
        assertEquals("p2", badge.getAllPaintList().get(1).getId());
        LocalServer.Received received = server.received().get(0);
        // Query parameters stay on the recorded URI in the order the call passes them: page 1,
        // size 20, platform 2.
        assertEquals("GET /api-new/v1/daily/badge/list?page=1&size=20&platform=2", received.method + " " + received.uri);
    }

    @Test
    public void uploadToTheUserHostAnsweredWithErrorCodeZero() throws Exception {
        // A multipart part named value, with file name works.gz and the bytes of my-works.
        MultipartBody.Part part = MultipartBody.Part.createFormData("value", "works.gz",
                RequestBody.create(MediaType.parse("application/octet-stream"), "my-works".getBytes(StandardCharsets.UTF_8)));

        Response<EventReportResult> response = api("https://user.colorbook.example/v1/", AuthApi.class)
                .putMyWorkDara("type_my_work", part).execute();

        // No answer file is written for this path, yet the body is expected to carry errorCode 0.
        assertEquals(0, response.body().errorCode);
        LocalServer.Received received = server.received().get(0);
        // The user host maps to /user, and the upload goes out as a PUT with the type as a query
        // parameter.
        assertEquals("PUT /user/v1/data?type=type_my_work", received.method + " " + received.uri);
        // The recorded body is text, so the part content can be found in it.
        assertTrue(received.body, received.body.contains("my-works"));
    }
}
