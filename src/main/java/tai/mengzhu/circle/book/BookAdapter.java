/*
 * Lists every fish type as a card in a RecyclerView, using the adapter position directly as the
 * fish index into PondData's arrays and into FishRenderer's drawing. Each bind asks PondManager
 * for two flags, unlocked and farmed. From them it picks a color or grayscale image, the name
 * color and the tag text and color. Taps pass the position and the unlocked flag to the
 * OnBookClickListener given at construction, which may be null.
 */
package tai.mengzhu.circle.book;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zzyz.btmnq.ylgjxs.R;

import tai.mengzhu.circle.pond.FishRenderer;
import tai.mengzhu.circle.pond.PondData;
import tai.mengzhu.circle.pond.PondManager;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {

    private final Context context;
    private final OnBookClickListener listener;

    public BookAdapter(Context context, OnBookClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_book, parent, false);
        return new BookViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        boolean unlocked = PondManager.isUnlocked(context, position);
        boolean farmed = PondManager.isFarmed(context, position);

        // Card width for two columns: 54dp of margins are taken off the screen width and the rest
        // is halved. For example, 1080px at density 3 gives (1080 - 162) / 2 = 459px, and the
        // height is 62% of that, (int) 284.58 = 284px.
        int sw = context.getResources().getDisplayMetrics().widthPixels;
        float d = context.getResources().getDisplayMetrics().density * 54f;
        int colW = (int) ((sw - d) / 2f);
        int cardH = (int) (colW * 0.62f);
        // A new card bitmap is drawn on every bind; nothing is cached between binds.
        Bitmap bmp = FishRenderer.drawFishCard(context, position, colW, cardH);
        // The image is grayscale only when both flags are false, so a farmed type still shows in
        // color even when it is not unlocked.
        if (!unlocked && !farmed) {
            holder.icon.setImageBitmap(toGrayscale(bmp));
        } else {
            holder.icon.setImageBitmap(bmp);
        }

        holder.nameView.setText(PondData.fishNames[position]);
        holder.nameView.setTextColor(ContextCompat.getColor(context,
                unlocked ? R.color.pond_text : R.color.pond_sub));

        holder.infoView.setText(PondData.growDays[position] + "天 / " + PondData.prices[position] + "元");

        // farmed is tested first, so it wins over the locked state when the tag is chosen.
        if (farmed) {
            holder.tagView.setText("已养过");
            holder.tagView.setTextColor(ContextCompat.getColor(context, R.color.pond_teal));
        } else if (!unlocked) {
            holder.tagView.setText("未解锁 · 需扩建");
            holder.tagView.setTextColor(ContextCompat.getColor(context, R.color.pond_sub));
        } else {
            holder.tagView.setText("未养 · 已解锁");
            holder.tagView.setTextColor(ContextCompat.getColor(context, R.color.pond_green));
        }

        // The click lambda captures position and unlocked as they were at this bind, not as they
        // are at tap time.
        holder.itemView.setOnClickListener(v -> {
            onItemClicked(position, unlocked, v);
        });
    }

    private void onItemClicked(int position, boolean unlocked, View v) {
        if (listener != null) {
            listener.onItemClick(position, unlocked);
        }
    }

    @Override
    public int getItemCount() {
        return PondData.fishNames.length;
    }

    /**
     * Returns a new ARGB bitmap of the same size, drawn through a zero-saturation color matrix;
     * the input bitmap is left as it was.
     */
    private Bitmap toGrayscale(Bitmap bmp) {
        Bitmap result = Bitmap.createBitmap(
                bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(bmp, 0, 0, paint);
        return result;
    }

    public interface OnBookClickListener {
        void onItemClick(int position, boolean unlocked);
    }

    static class BookViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView nameView, infoView, tagView;

        BookViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_fish);
            nameView = itemView.findViewById(R.id.tv_name);
            infoView = itemView.findViewById(R.id.tv_info);
            tagView = itemView.findViewById(R.id.tv_tag);
        }
    }
}
