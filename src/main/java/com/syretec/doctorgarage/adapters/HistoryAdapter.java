/*
 * Shows a list of past service records, one row per HistoryDetail, and lets the user save each
 * record's invoice PDF. onBindViewHolder hands the item at a position to ViewHolder.binding, which
 * fills the row's text fields and wires the invoice link. A tap on that link checks the
 * write-storage permission and, once it is granted, starts DownloadFile. DownloadFile writes the
 * file on a background thread and reports the outcome with a toast posted back to the main thread.
 */
package com.syretec.doctorgarage.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.model.FileDownloader;
import com.syretec.doctorgarage.model.HistoryDetail;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Used for string resources, permission checks and toasts; the permission request casts it to
     * Activity, so it must be an Activity instance.
     */
    private Context mContext;
    public ArrayList<HistoryDetail> historyDetailArrayList;
    /**
     * Holds only the holder most recently bound; each onBindViewHolder call overwrites it.
     */
    private ViewHolder viewHolder;

    /**
     * Request code sent with the storage permission request, so a result handler can match the
     * answer to this request.
     */
    private int STORAGE_PERMISSION_REQUEST = 100;

    public HistoryAdapter(Context context, ArrayList<HistoryDetail> historyDetail) {
        this.mContext = context;
        this.historyDetailArrayList = historyDetail;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_history, parent, false));
    }

    public void setFilterData(ArrayList<HistoryDetail> passDataArrayList) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        viewHolder = (ViewHolder) holder;
        viewHolder.binding(historyDetailArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return historyDetailArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so item 3 has id 3, and ids shift whenever rows are
        // inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a holder only for the
        // same position; onCreateViewHolder ignores the type and always inflates row_history.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvVehicalValue, tvGarageNameValue, tvServiceTypeValue, tvServiceDateValue, tvTechnicianValue, tvOilChangeValue, tvFualLevelValue, tvDownloadInvoice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvVehicalValue = itemView.findViewById(R.id.tvVehicalValue);
            tvGarageNameValue = itemView.findViewById(R.id.tvGarageNameValue);
            tvServiceTypeValue = itemView.findViewById(R.id.tvServiceTypeValue);
            tvServiceDateValue = itemView.findViewById(R.id.tvServiceDateValue);
            tvTechnicianValue = itemView.findViewById(R.id.tvTechnicianValue);
            tvOilChangeValue = itemView.findViewById(R.id.tvOilChangeValue);
            tvFualLevelValue = itemView.findViewById(R.id.tvFualLevelValue);
            tvDownloadInvoice = itemView.findViewById(R.id.tvDownloadInvoice);
        }

        public void binding(final HistoryDetail item, final int position) {
            tvVehicalValue.setText(item.getVehicle());
            // Label-style fields get the colon string resource, a space, then the value; vehicle,
            // technician, oil change and fuel level are shown without a prefix.
            tvGarageNameValue.setText(mContext.getString(R.string.colon) + " " + item.getGarageName());
            tvServiceTypeValue.setText(mContext.getString(R.string.colon) + " " + item.getServiceType());
            tvServiceDateValue.setText(mContext.getString(R.string.colon) + " " + item.getSupervisor());
            tvTechnicianValue.setText(item.getTechnician());
            tvOilChangeValue.setText(item.getOilChange());
            tvFualLevelValue.setText(item.getFuelLevel());
            tvDownloadInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty PDF path makes the tap do nothing.
                    if (!item.getPdf().equals("")) {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Without the permission the tap only asks for it; the download starts
                            // on a later tap once the permission is granted.
                            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
                        } else {
                            String path = item.getPdf();
                            // Takes the text after the last slash as the file name, e.g.
                            // "files/inv/42.pdf" gives "42.pdf"; with no slash lastIndexOf is -1,
                            // so the whole path is used.
                            String filename = path.substring(path.lastIndexOf("/") + 1);
                            new DownloadFile().execute(item.getPdf(), filename);
                        }
                    }

                }
            });
        }
    }

    /**
     * Runs the download with two string arguments in order: the file URL, then the file name.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory() + "/Android/data/" + mContext.getApplicationContext().getPackageName() + "/";

            // Invoices are saved to Downloads/Invoices
            String storagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            String pathtoStorage = Environment.getExternalStorageDirectory().toString();
            File file = new File(storagePath, "Invoices");
            // Creates the Invoices folder the first time; later downloads reuse it.
            if (!file.exists()) {
                boolean value = file.mkdir();
            }
            File pdfFile = new File(file, fileName);
            // Creates an empty file first; an IOException here is only printed, and the download
            // is still attempted.
            try {
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The boolean returned by FileDownloader.downloadFile chooses which toast appears.
            if (FileDownloader.downloadFile(mContext, fileUrl, pdfFile)) {
                // doInBackground runs off the UI thread, so the toast is posted to a Handler on
                // the main looper instead of being shown directly.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "Download successfully.", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "Download failed.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return null;
        }
    }
}
