// Stand-in for SwipeMenuListView of the SwipeMenuListView library (com.baoyz.swipemenulistview),
// which no registry serves here: a ListView whose rows, swiped sideways, slide aside and show a
// row of buttons that the SwipeMenuCreator builds; a button reports its row position, the menu
// and its own index to the OnMenuItemClickListener.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    /** A swipe to the left opens the menu, which stands at the right end of the row. */
    public static final int DIRECTION_LEFT = 1;

    public interface OnMenuItemClickListener {
        /** Returns true to keep the menu open, false to close it. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private int direction = DIRECTION_LEFT;
    private float downX, downY;
    private int startOffset;
    private boolean swiping;
    private MenuRow touchedRow, openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /** DIRECTION_LEFT, or any other value for a swipe to the right and a menu at the left end. */
    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openRow = null;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsSwipe(ev)) {
            // taken from a clickable view inside the row: the rest of the gesture comes here
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (startsSwipe(ev)) {
                    int offset = (int) (startOffset - sign() * (ev.getX() - downX));
                    touchedRow.setOffset(Math.max(0, Math.min(touchedRow.menuWidth, offset)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // past half of its width the menu opens, else it closes
                    boolean open = touchedRow.offset * 2 > touchedRow.menuWidth;
                    // The row snaps straight to open or shut here, without the sliding animation
                    // the library plays when it opens or closes a menu.
                    touchedRow.setOffset(open ? touchedRow.menuWidth : 0);
                    openRow = open ? touchedRow : null;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private int sign() {
        return direction == DIRECTION_LEFT ? 1 : -1;
    }

    /** Finds the touched row; touching anywhere but the open row closes its menu. */
    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        int position = pointToPosition((int) downX, (int) downY);
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        touchedRow = child instanceof MenuRow ? (MenuRow) child : null;
        if (openRow != null && openRow != touchedRow) {
            openRow.setOffset(0);
            openRow = null;
        }
    }

    /** True once the gesture is a sideways swipe of a row that has a menu. */
    private boolean startsSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (swiping || touchedRow == null || Math.abs(dx) < touchSlop
                || Math.abs(dx) < Math.abs(ev.getY() - downY) || !touchedRow.prepareMenu()) {
            return swiping;
        }
        swiping = true;
        startOffset = touchedRow.offset;
        // the list itself no longer takes the gesture as a tap, a long press or a scroll
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /** A row: the adapter's view in front, the menu buttons beside it, out of sight until swiped. */
    private final class MenuRow extends FrameLayout {
        final View content;
        final LinearLayout menuView;
        SwipeMenu menu;
        int position, offset, menuWidth;

        MenuRow(Context context, View content) {
            super(context);
            this.content = content;
            menuView = new LinearLayout(context);
            addView(content);
        }

        /** Builds the menu on the first swipe; false when the row has no menu. */
        boolean prepareMenu() {
            // The creator is asked for a row's menu only on that row's first swipe here, while the
            // library builds the menu as soon as its adapter creates the row view.
            if (menu == null && menuCreator != null) {
                menu = new SwipeMenu();
                menuCreator.create(menu);
                for (int i = 0; i < menu.items.size(); i++) {
                    SwipeMenuItem item = menu.items.get(i);
                    // Each button shows only the item's background and icon. The library's buttons
                    // also show the item's title text.
                    ImageView button = new ImageView(getContext());
                    button.setScaleType(ImageView.ScaleType.CENTER);
                    button.setBackground(item.background);
                    button.setImageDrawable(item.icon);
                    final int index = i;
                    button.setOnClickListener(v -> {
                        if (onMenuItemClickListener == null
                                || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                            setOffset(0);
                            if (openRow == this) {
                                openRow = null;
                            }
                        }
                    });
                    menuView.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
                    menuWidth += item.width;
                }
                addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                        direction == DIRECTION_LEFT ? Gravity.END : Gravity.START));
                setOffset(0);
            }
            return menuWidth > 0;
        }

        /** Slides the content aside by offset pixels and the menu into the gap it leaves. */
        void setOffset(int offset) {
            this.offset = offset;
            content.setTranslationX(-sign() * offset);
            menuView.setTranslationX(sign() * (menuWidth - offset));
            menuView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
    }

    /** Hands the app's adapter's rows out inside MenuRows, and the row views back for reuse. */
    private final class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null || row.content != content) {
                row = new MenuRow(getContext(), content);
            } else if (row == openRow) {
                openRow = null;
            }
            row.position = position;
            row.setOffset(0);
            return row;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
