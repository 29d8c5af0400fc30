// Stand-in for the B4A runtime's ListViewWrapper: a list of rows of two lines and a bitmap. A click
// on a row raises <eventName>_itemclick(position, value), the value being the row's first line.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
    /** The look of the rows: its Label is the template of each row's first line. */
    public static class TwoLinesAndBitmapLayout {
        /**
         * Only Label exists here. B4A's layout also has SecondLabel, ImageView and ItemHeight,
         * whose parts row() fixes in this stub.
         */
        public LabelWrapper Label = new LabelWrapper();

        TwoLinesAndBitmapLayout(Context context) {
            TextView t = new TextView(context);
            t.setTextSize(18);
            t.setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(60), Common.DipToCurrent(5),
                    BALayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(30)));
            Label.setObject(t);
        }
    }

    private static class Item {
        final String text, secondText;
        final Bitmap bitmap;

        Item(String text, String secondText, Bitmap bitmap) {
            this.text = text;
            this.secondText = secondText;
            this.bitmap = bitmap;
        }
    }

    private final ArrayList<Item> items = new ArrayList<Item>();
    private TwoLinesAndBitmapLayout twoLinesAndBitmap;
    private BaseAdapter adapter;

    @Override
    protected ListView newView(Context context) {
        twoLinesAndBitmap = new TwoLinesAndBitmapLayout(context);
        ListView lv = new ListView(context);
        adapter = new BaseAdapter() {
            public int getCount() {
                return items.size();
            }

            public Object getItem(int position) {
                return items.get(position).text;
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                return row(parent.getContext(), items.get(position));
            }
        };
        lv.setAdapter(adapter);
        return lv;
    }

    private View row(Context context, Item item) {
        TextView template = twoLinesAndBitmap.Label.getObject();
        BALayout.LayoutParams tlp = (BALayout.LayoutParams) template.getLayoutParams();
        final TextView text = new TextView(context);
        // 60 dip high, or as high as the first line's whole text needs below its top
        BALayout row = new BALayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Common.DipToCurrent(60), MeasureSpec.EXACTLY));
                // B4A rows keep ItemHeight and clip a longer first line; a row here grows to fit
                // it.
                int need = tlp.top + text.getLayout().getHeight();
                if (need > getMeasuredHeight())
                    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(need, MeasureSpec.EXACTLY));
            }
        };
        row.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        image.setImageBitmap(item.bitmap);
        row.addView(image, new BALayout.LayoutParams(Common.DipToCurrent(5), Common.DipToCurrent(5),
                Common.DipToCurrent(50), Common.DipToCurrent(50)));
        text.setText(item.text);
        text.setTextColor(template.getTextColors());
        text.setTextSize(0, template.getTextSize());
        text.setGravity(template.getGravity());
        text.setTypeface(template.getTypeface());
        row.addView(text, new BALayout.LayoutParams(tlp.left, tlp.top, tlp.width, BALayout.LayoutParams.MATCH_PARENT));
        TextView second = new TextView(context);
        second.setText(item.secondText);
        row.addView(second, new BALayout.LayoutParams(tlp.left, tlp.top + tlp.height, BALayout.LayoutParams.MATCH_PARENT,
                Common.DipToCurrent(20)));
        return row;
    }

    @Override
    void setEvents(final BA ba, String eventName) {
        final String sub = eventName + "_itemclick";
        getObject().setOnItemClickListener((parent, view, position, id) ->
                ba.raiseEvent(getObject(), sub, position, items.get(position).text));
    }

    public void AddTwoLinesAndBitmap(String text1, String text2, Bitmap bitmap) {
        items.add(new Item(text1, text2, bitmap));
        adapter.notifyDataSetChanged();
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return twoLinesAndBitmap;
    }

    public void setScrollingBackgroundColor(int color) {
        getObject().setCacheColorHint(color);
    }
}
