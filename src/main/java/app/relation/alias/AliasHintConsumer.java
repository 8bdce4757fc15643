/*
 * Fills the alias input once a contact name arrives: a non-empty name becomes the text, with the
 * cursor at its end and a contact-name hint in parentheses. An empty or null name leaves the text
 * alone and shows the plain alias hint. Both paths set the filled background.
 */
package app.relation.alias;

import android.content.Context;
import android.widget.EditText;

import util.StringUtils;
import com.kuaishou.llmerchant.R;

public final class AliasHintConsumer implements io.reactivex.functions.Consumer<String> {
    public final Context context;
    public final EditText editText;

    public AliasHintConsumer(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    @Override
    public void accept(String name) {
        if (!StringUtils.isEmpty(name)) {
            this.editText.setText(name);
            this.editText.setSelection(name.length());
            this.editText.setHint("(" + this.context.getString(R.string.alias_contact_name) + ")");
            this.editText.setBackgroundResource(R.drawable.alias_input_filled_background);
            return;
        }
        this.editText.setHint(R.string.alias_input_hint);
        this.editText.setBackgroundResource(R.drawable.alias_input_filled_background);
    }
}
