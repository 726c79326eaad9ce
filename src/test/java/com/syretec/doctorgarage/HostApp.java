package com.syretec.doctorgarage;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/**
 * MyApp as Android starts it. Android creates the manifest's content providers before the app;
 * Robolectric only when one is first asked for, so Picasso's is created here. Retrofit answers on
 * the main thread only on a VM that calls itself Dalvik, as Android's does.
 */
public class HostApp extends MyApp {

    @Override
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.syretec.doctorgarage.com.squareup.picasso");
        super.onCreate();
    }
}
