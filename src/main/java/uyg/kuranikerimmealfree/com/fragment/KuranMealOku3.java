package uyg.kuranikerimmealfree.com.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Home of reader design 3: the sura and juz list, the favourite suras and the favourite ayahs.
 */
public class KuranMealOku3 extends Fragment {
    public String listType;
    public Context context;
}
