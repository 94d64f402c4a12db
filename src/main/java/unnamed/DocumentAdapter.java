/*
 * Reuses ImageAdapter's grid and replaces only the click action, which opens the tapped path with
 * ACTION_VIEW and a MIME type taken from the file extension.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/** The grid of kept documents; a tap opens the document in the viewer the system has for its type. */
public class DocumentAdapter extends ImageAdapter {

    public DocumentAdapter(Context context, ArrayList<String> paths) {
        super(context, paths);
    }

    @Override
    public View.OnClickListener clickListener(final int position) {
        // Position is final, so each listener opens the path at the position it was created for.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(paths.get(position));
                String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                // The extension is lowercased before lookup, so "Report.PDF" gives "pdf" and then
                // "application/pdf". An unknown or empty extension gives a null type.
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), type != null ? type : "*/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No app can open this file", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }
}
