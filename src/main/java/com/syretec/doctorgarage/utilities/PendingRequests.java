package com.syretec.doctorgarage.utilities;

import android.app.Dialog;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The requests a screen has sent, each with its progress dialog. When the screen goes before the
 * answers come, cancelAll closes the dialogs with it, and a cancelled call answers onFailure, so
 * no answer reaches the gone screen.
 */
public class PendingRequests {

    private final ArrayList<Call<?>> calls = new ArrayList<>();
    private final ArrayList<Dialog> dialogs = new ArrayList<>();

    public <T> Call<T> add(Call<T> call, Dialog dialog) {
        calls.add(call);
        dialogs.add(dialog);
        return call;
    }

    public void cancelAll() {
        for (Call<?> call : calls) call.cancel();
        for (Dialog dialog : dialogs) dialog.dismiss();
        calls.clear();
        dialogs.clear();
    }
}
