package com.tms.tada.homepage.main_service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tms.tada.R;

/**
 * Bottom sheet asking whether to call phoneNumber. The answer goes to listener, and the listener
 * is responsible for dismissing the sheet.
 */
public class CallChoiceDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * These are static and shared by every use. Each obtain call overwrites them, so the latest
     * caller's listener and number win. The sheet lets go of them when it is destroyed.
     */
    public static CallChoiceListener listener;
    public static String phoneNumber;
    public static CallChoiceDialog instance;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // A sheet restored with its recreated screen has no listener to answer, so it closes.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        listener = null;
        instance = null;
    }

    /**
     * Creates an instance when none is alive and returns that same instance until it is destroyed.
     */
    public static CallChoiceDialog obtain(CallChoiceListener sentListener, String sentPhoneNumber) {
        listener  = sentListener;
        phoneNumber = sentPhoneNumber;
        if (instance == null) {
            instance = new CallChoiceDialog();
        }
        return instance;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_call_help:
                // Passes true for the call choice and false for cancel, along with the number
                // current at click time.
                listener.onChoice(phoneNumber, true);
                break;
            case R.id.view_call_cancel:
                listener.onChoice(phoneNumber, false);
                break;
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_item_list_dialog, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextView textViewCall = view.findViewById(R.id.text_call);
        // The label is a fixed prefix followed by the number as it was when the view was created.
        String textCall = "通話" + phoneNumber;
        textViewCall.setText(textCall);
        View callHelpView = view.findViewById(R.id.view_call_help);
        View callCancelView = view.findViewById(R.id.view_call_cancel);
        callHelpView.setOnClickListener(this);
        callCancelView.setOnClickListener(this);
    }


    public interface CallChoiceListener {
        void onChoice(String number, boolean choice);
    }
}
