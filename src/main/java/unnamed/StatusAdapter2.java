/*
 * List adapter that shows status files as thumbnails, newest first, and wires three buttons per
 * row. Mode 1 gives delete, open-to-save and share. Any other mode gives copy into the app's
 * folder, share and view. isImageMode picks image or video handling in each handler. Rows use the
 * view-holder pattern, and listeners are set again on every getView, so a recycled row acts on its
 * current position.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import com.lorlelor.whatsweb.recover.scan.BuildConfig;
import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.activity.ActVideoS;
import com.lorlelor.whatsweb.recover.scan.Utils.activity.ActViewFinal;
import com.lorlelor.whatsweb.recover.scan.Utils.activity.SaveImageActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class StatusAdapter2 extends BaseAdapter {
    /**
     * Absolute file paths. A displayed position maps to index items.size() - position - 1; with 5
     * items, position 0 shows index 4 and position 4 shows index 0.
     */
    public ArrayList<String> items;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Decides, in every button handler, whether the row is treated as an image or a video.
     */
    public boolean isImageMode;
    /**
     * 1 selects the delete/save/share handlers; every other value selects the copy/share/view
     * handlers.
     */
    public final int mode;

    public Handler handler = new Handler();

    public StatusAdapter2(Context context, ArrayList<String> photos, int modeFromRcv, boolean isImage) {
        this.context = context;
        this.items = photos;
        this.mode = modeFromRcv;
        this.isImageMode = isImage;
        // Inflater is looked up once here and reused for every new row in getView.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the path at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows are inflated and their three image views cached in the tag; recycled rows read
        // the cached holder back, saving repeated findViewById calls.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.s_lst_items, parent, false);
            holder.thumbImage =  convertView.findViewById(R.id.thumbImage);
            holder.deleteButton =  convertView.findViewById(R.id.imgDownDelete);
            holder.shareButton =  convertView.findViewById(R.id.layoutShare);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Items are shown newest first, so the list is read from its end
        Glide.with(context).load("file://" + items.get(items.size() - position - 1)).into(holder.thumbImage);


        if (mode == 1) {

            // Only this branch sets the delete icon; the other branch keeps whatever image the row
            // layout supplies.
            holder.deleteButton.setImageResource(R.drawable.delete_ic);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                    if (isImageMode) {
                        builder1.setMessage("Are you sure you want to delete this Image?");
                    } else {
                        builder1.setMessage("Are you sure you want to delete this Video?");
                    }

                    builder1.setNegativeButton(
                            android.R.string.no,
                            null);

                    builder1.setPositiveButton(
                            android.R.string.yes,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int id) {

                                    // Deleting the file comes first; the list entry is removed and
                                    // the list refreshed only when delete returns true, so a
                                    // failed delete leaves the row in place.
                                    File file = new File(items.get(items.size() - position - 1));
                                    if (file.delete()) {
                                        // remove(Object) drops the first entry equal to that path
                                        // string.
                                        items.remove(items.get(items.size() - position - 1));
                                        // Sends a media scan broadcast for the deleted file's Uri
                                        // so media indexes can drop it.
                                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                }
            });
            holder.thumbImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isImageMode) {
                        // Images open SaveImageActivity and videos open ActVideoS; both get the
                        // reversed-index path and "Is_From" set to "true".
                        Intent intent = new Intent(context, SaveImageActivity.class);
                        intent.putExtra("path", items.get(items.size() - position - 1));
                        Log.e("pos", "ddd" + items.get(items.size() - position - 1));
                        intent.putExtra("Is_From", "true");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ActVideoS.class);
                        intent.putExtra("path", items.get(items.size() - position-1));
                        intent.putExtra("Is_From", "true");
                        context.startActivity(intent);
                    }
                }
            });

            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In mode 1, an image share carries this promotional text, while a video share
                    // carries a fixed text instead.
                    String text = "Hey! Check this awesome story. Download Whats web app"
                            + " and keep track of your friend's stories. \n\n"
                            + "https://play.google.com/store/apps/details?id=com.example.whatsweb.recover.scan";
                    Uri imageUri;
                    if (isImageMode) {
                        ShareCompat.IntentBuilder shareIntent = ShareCompat.IntentBuilder.from((Activity) context);
                        shareIntent.setType("file/*");
                        shareIntent.setText(text);
                        // FileProvider turns the file into a content Uri under authority
                        // APPLICATION_ID + ".fileprovider"; FLAG_GRANT_READ_URI_PERMISSION lets
                        // the receiving app read it.
                        imageUri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", new File(items.get(items.size() - position - 1)));
                        shareIntent.setStream(imageUri);
                        context.startActivity(shareIntent.getIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                    }
                    else {
                        ShareCompat.IntentBuilder shareIntent = ShareCompat.IntentBuilder.from((Activity) context);
                        shareIntent.setType("video/*");
                        shareIntent.setText("12323");
                        imageUri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", new File(items.get(items.size() - position - 1)));
                        shareIntent.setStream(imageUri);
                        context.startActivity(shareIntent.getIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                    }

                }
            });
        } else {

            // Outside mode 1 this button copies the file into the app's own folder: images are
            // copied inline, and videos are handed to FileDownloadTask.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (isImageMode) {
                        String path = items.get(items.size() - position - 1);
                        // Target folder is external storage root / app_name / status_image, both
                        // names read from string resources.
                        String folderDirectory = Environment.getExternalStorageDirectory().getPath() + "/" + context.getResources().getString(R.string.app_name) + "/" + context.getResources().getString(R.string.status_image);
                        File dir = new File(folderDirectory);
                        // Creates the whole folder chain when it is absent.
                        if (!dir.exists()) dir.mkdirs();
                        FileInputStream in = null;
                        FileOutputStream out = null;
                        String fileName = "";
                        try {
                            in = new FileInputStream(path);
                            String[] pathParts = path.split("/");
                            // The copy keeps the source's last path segment, e.g. "/a/b/x.jpg"
                            // gives "x.jpg"; FileOutputStream truncates any existing file of that
                            // name.
                            fileName = pathParts[pathParts.length - 1];
                            out = new FileOutputStream(folderDirectory + "/" + fileName);

                            // Copies in 1 KB chunks until read returns -1 at end of stream.
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = in.read(buf)) != -1) {
                                out.write(buf, 0, len);
                            }

                            out.flush();
                            out.close();
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Image Download Failed", Toast.LENGTH_SHORT).show();
                            // On failure the toast is shown and the scan is skipped; the finally
                            // block still runs on this early return.
                            return;
                        } finally {
                            DataHelper.close(in, out);
                        }
                        File fileNew = new File(folderDirectory + "/" + fileName);
                        // Asks the media scanner to index the copied file, declared as image/jpeg.
                        MediaScannerConnection.scanFile(context, new String[]{fileNew.getPath()}, new String[]{"image/jpeg"}, null);
                        Toast.makeText(context, "Image Downloaded Successfully", 0).show();
                    }

                    else {
                        // Same reversed index as elsewhere: position 0 copies the last path in
                        // items.
                        int Pos = items.size() - position - 1;
                        final String path = items.get(Pos);
                        final ProgressDialog progress = new ProgressDialog(context);
                        progress.setTitle("Please Wait...");
                        progress.setMessage("Video is Downloading...");
                        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        final String folderDirectory = Environment.getExternalStorageDirectory().getPath() + "/" + context.getResources().getString(R.string.app_name) + "/" + context.getResources().getString(R.string.status_video);
                        final File dir = new File(folderDirectory);
                        if (!dir.exists()) dir.mkdirs();
                        // Max of 1 and a non-cancelable dialog keep it on screen until the
                        // download task or its listener deals with it.
                        progress.setMax(1);
                        progress.setCancelable(false);
                        progress.show();
                        // The video copy runs in FileDownloadTask with the source path and dialog,
                        // and the outcome goes to DownloadResultListener along with the target
                        // folder.
                        new FileDownloadTask(path, progress,
                                new DownloadResultListener(context, progress, folderDirectory)).execute();
                    }

                }
            });

            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri imageUri;
                    if (isImageMode) {

                        // In this mode both share branches send the same fixed text and differ
                        // only in MIME type.
                        ShareCompat.IntentBuilder shareIntent = ShareCompat.IntentBuilder.from((Activity) context);
                        shareIntent.setType("file/*");
                        shareIntent.setText("12323");
                        imageUri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", new File(items.get(items.size() - position - 1)));
                        shareIntent.setStream(imageUri);
                        context.startActivity(shareIntent.getIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                    }
                    else {
                        ShareCompat.IntentBuilder shareIntent = ShareCompat.IntentBuilder.from((Activity) context);
                        shareIntent.setType("video/*");
                        shareIntent.setText("12323");
                        imageUri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", new File(items.get(items.size() - position - 1)));
                        shareIntent.setStream(imageUri);
                        context.startActivity(shareIntent.getIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                    }
                }
            });
            holder.thumbImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isImageMode) {
                        Intent intent = new Intent(context, ActViewFinal.class);
                        // Image view passes the raw position as "Id", not the reversed index or a
                        // path; video view passes the path with "Is_From" set to "false".
                        intent.putExtra("Id", position);
                        intent.putExtra("Is_From", "recent");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ActVideoS.class);
                        intent.putExtra("path", items.get(items.size() - position - 1));
                        intent.putExtra("Is_From", "false");
                        context.startActivity(intent);
                    }
                }
            });
        }

        return convertView;
    }


    /**
     * Inner holder cached in each row's tag, holding the thumbnail, the delete/copy button and the
     * share button.
     */
    public class ViewHolder {
        public ImageView thumbImage, deleteButton, shareButton;
    }
}
