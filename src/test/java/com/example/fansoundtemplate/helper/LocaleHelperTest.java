package com.example.fansoundtemplate.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.example.fansoundtemplate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    @Test
    public void wrappedContextReadsTheChosenLanguageAndFallsBackToTheDefaultStrings() {
        Context app = RuntimeEnvironment.getApplication();
        Context spanish = LocaleHelper.wrap(app, "es");
        assertEquals("es", spanish.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Disfruta", spanish.getString(R.string.enjoyText));
        assertEquals("Enjoy", LocaleHelper.wrap(spanish, "en").getString(R.string.enjoyText));
        assertEquals("Enjoy", LocaleHelper.wrap(app, "fr").getString(R.string.enjoyText));
        assertEquals("Enjoy", app.getString(R.string.enjoyText));
    }
}
