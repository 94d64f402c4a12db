/*
 * Binds the stored chats to rows showing the sender's icon, name, message text and time. Each
 * row's click opens PersonalChatActivity and passes the row's name under "personname". The adapter
 * reads the list it was given as-is and never copies it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity.PersonalChatActivity;

import java.util.ArrayList;

/** The chat list: icon, name, last text and time; a row opens that person's chat. */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatHolder> {
    public Context context;
    public ArrayList<ChatItem> items;

    public class ChatHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name, message, time;

        public ChatHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.chatIcon);
            name = view.findViewById(R.id.chatName);
            message = view.findViewById(R.id.chatText);
            time = view.findViewById(R.id.chatTime);
        }
    }

    public ChatAdapter(Context context, ArrayList<ChatItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, as
        // RecyclerView requires.
        return new ChatHolder(LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(ChatHolder holder, int position) {
        // The item is final so that the click listener keeps the row it was bound for, even after
        // the holder is recycled.
        final ChatItem item = items.get(position);
        // Icon bytes are decoded on every bind. A null icon, such as from a notification without a
        // large icon, shows the built-in chat_icon instead.
        if (item.icon != null) {
            holder.icon.setImageBitmap(BitmapFactory.decodeByteArray(item.icon, 0, item.icon.length));
        } else {
            holder.icon.setImageResource(R.drawable.chat_icon);
        }
        holder.name.setText(item.name);
        holder.message.setText(item.message);
        holder.time.setText(item.time);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonalChatActivity.class);
                // The chat is identified only by this name string.
                intent.putExtra("personname", item.name);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
