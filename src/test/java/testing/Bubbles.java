package testing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bubble.BubbleContent;
import bubble.BubbleListener;
import bubble.BubblePopup;
import bubble2.BubbleBuilder;

import java.util.List;

/** Bubble parts for tests: a content of one text, and a listener that writes each call into a list. */
public final class Bubbles {
    private Bubbles() {
    }

    /** A content that shows the text in one TextView. */
    public static BubbleContent showing(String text) {
        return new BubbleContent() {
            @Override
            public View createContent(BubblePopup popup, LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
                TextView view = new TextView(parent.getContext());
                view.setText(text);
                return view;
            }

            @Override
            public void onPopupReady(BubblePopup popup) {
            }
        };
    }

    /** A listener that adds "show", "appear", "cancel" or "dismiss" + code to events. */
    public static BubbleListener recording(List<String> events) {
        return new BubbleListener() {
            @Override
            public void onAppear(BubbleBuilder pop) {
                events.add("appear");
            }

            @Override
            public void onCancel(BubbleBuilder bubbleBuilder) {
                events.add("cancel");
            }

            @Override
            public void onDismiss(BubbleBuilder bubbleBuilder, int i) {
                events.add("dismiss" + i);
            }

            @Override
            public void onShow(BubbleBuilder pop) {
                events.add("show");
            }
        };
    }
}
