/*
 * Binds a list of ChatMessage objects to rows of the item_message layout, putting each message's
 * text and its date string in two TextViews. Row order is list order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlelor.whatsweb.recover.scan.R;

import java.util.ArrayList;

/** The messages of one chat, each with its time. */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {
    public Context context;
    /**
     * The caller's list is kept by reference, so any change to it needs a notify call on the
     * adapter.
     */
    public ArrayList<ChatMessage> messages;

    public class MessageHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once per holder and reused when the holder is recycled.
         */
        public TextView message, time;

        public MessageHolder(View view) {
            super(view);
            message = view.findViewById(R.id.messageText);
            time = view.findViewById(R.id.messageTime);
        }
    }

    /**
     * The context is used only to get the LayoutInflater for new rows.
     */
    public MessageAdapter(Context context, ArrayList<ChatMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        holder.message.setText(messages.get(position).message);
        // The date field is shown as it is, with no formatting here.
        holder.time.setText(messages.get(position).date);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
