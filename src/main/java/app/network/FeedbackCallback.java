/*
 * Handles the reply to a feedback request by logging it.
 */
package app.network;

import android.util.Log;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Takes the feedback mailer's reply; the dialog has already gone, so the outcome is only logged. */
public final class FeedbackCallback implements Callback<ResponseBody> {

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        final ResponseBody body = response.body();
        // Closing the body releases the connection. body() is null for an error reply, which still
        // arrives here with its status code.
        if (body != null) {
            body.close();
        }
        Log.i("Feedback", "Feedback sent: HTTP " + response.code());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Network and conversion failures arrive here instead, with no status code.
        Log.w("Feedback", "Feedback not sent", t);
    }
}
