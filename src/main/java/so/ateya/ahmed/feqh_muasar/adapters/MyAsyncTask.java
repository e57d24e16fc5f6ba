package so.ateya.ahmed.feqh_muasar.adapters;

import android.content.Context;
import android.os.AsyncTask;

import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

/**
 * Makes sure the book's database is in place off the main thread, then reports back on the main
 * thread: onSuccess once it can be read, onError with the failure's message otherwise.
 */
public class MyAsyncTask extends AsyncTask<Void, Void, String> {
    private final Context mContext;
    private MyAsyncCallBack mCallBack;
    private String error;

    public interface MyAsyncCallBack {
        void onSuccess(String result);

        void onError(String error);
    }

    public MyAsyncTask(Context context) {
        // The task holds the application context, not the calling activity, which may be gone when
        // the work ends.
        mContext = context.getApplicationContext();
    }

    public void setmCallBack(MyAsyncCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            DatabaseHelper helper = new DatabaseHelper(mContext);
            helper.getReadableDatabase();
            helper.close();
            return "ok";
        } catch (Exception e) {
            // String.valueOf turns a null message into "null", so error is set after every failure
            // and onError still fires.
            error = String.valueOf(e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // With no callback set, the outcome is dropped.
        if (mCallBack == null) {
            return;
        }
        if (error == null) {
            mCallBack.onSuccess(result);
        } else {
            mCallBack.onError(error);
        }
    }
}
