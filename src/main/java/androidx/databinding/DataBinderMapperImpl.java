/*
 * Maps a layout id to its data-binding class. getDataBinder wraps a single root view in the
 * binding for the sudoku or the word-search layout, and returns null for any other id. The
 * multi-view lookup, tag lookup and BR-id naming have no entries, so they return null, 0 and null.
 */
package androidx.databinding;

import android.view.View;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.databinding.ActivitySudokuBindingImpl;
import com.velbevex.notesapp.coolnote.databinding.ActivityWordsearchBindingImpl;

/**
 * What the data binding compiler generates: the binding class of each data-binding layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_sudoku) {
            return new ActivitySudokuBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_wordsearch) {
            return new ActivityWordsearchBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
