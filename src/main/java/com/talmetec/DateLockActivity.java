package com.talmetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.pineapple.weather.R;
import com.evvalix.ui.RemoteConfig;
import com.app.bridge.DeviceInfo;
import com.zc.dc.ORIM;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.asset.loader.AppLog2;
import app.ads.sdk.core.cache.CacheManager;
import app.ads.sdk.platform.impl.EventRecorder;
import app.ads.sdk.platform.impl.AdManager3;
import app.storage.db.DatabaseOpener;
import com.zc.dc.StringDecoder;

//管理界面
public class DateLockActivity extends Activity {

    public EditText inputFour;
    public EditText inputOne;
    public EditText inputFive;
    public Spinner spinnerTwelve;
    public Spinner spinnerTen;
    public Spinner spinnerEleven;
    public Spinner spinnerFour;
    public Spinner spinnerSeven;
    public EditText inputThree;
    public Spinner itemSpinner;
    public EditText inputTwo;
    public Spinner spinnerEight;
    public Spinner modeSpinner;
    public View overlay;
    public EditText inputNine;
    public TextView  resultView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qec);

        View messageView = getLayoutInflater().inflate(R.layout.oyt, null);
        EditText messageTextView = (EditText) messageView.findViewById(R.id.xji);

        if (!DatabaseOpener.isInputPass) {
            overlay = (View) findViewById(R.id.psx);
            overlay.setVisibility(View.INVISIBLE);

            // 获取今天日期
            String format = ORIM.decrypt(new byte[]{}, 0x6a);
            final String timeString = new SimpleDateFormat(format, Locale.getDefault()).format(new Date());

            String messageString = StringDecoder.decode(new byte[]{}, 0x01) + timeString;
            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 0x39), messageString);

            AlertDialog.Builder builder = new AlertDialog.Builder(DateLockActivity.this)
                    .setTitle(ORIM.decrypt(new byte[]{}, 0xb7))
                    .setView(messageView)
                    .setNegativeButton(StringDecoder.decode(new byte[]{}, 0x4a), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setPositiveButton(StringDecoder.decode(new byte[]{}, 0xf5), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Field field = null;
                            try {
                                // 获取对象的 class 对象
                                field = dialog.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, 0x2e));
                                // 私有变量暴力反射
                                field.setAccessible(true);
                                field.set(dialog, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String passwordString = messageTextView.getText().toString();
                            boolean isRight = passwordString.equals(StringDecoder.decode(new byte[]{}, 0xfb) + timeString);

                            if (isRight) {
                                DatabaseOpener.isInputPass = true;
                                overlay.setVisibility(View.VISIBLE);

                                try {
                                    // 获取对象的 class 对象
                                    field = dialog.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, 0x69));
                                    // 私有变量暴力反射
                                    field.setAccessible(true);
                                    field.set(dialog, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                dialog.dismiss();
                            } else {
                                Toast.makeText(DateLockActivity.this, StringDecoder.decode(new byte[]{}, 0x34), Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

            // show the dialog
            AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        }

        inputOne = (EditText) findViewById(R.id.fzn);
        inputOne.setText(DeviceInfo.getInputOneValue());

        inputFive = (EditText) findViewById(R.id.h7i);
        inputFive.setText(DeviceInfo.getInputFiveValue());

        spinnerTwelve = (Spinner) findViewById(R.id.q_9);
        if (DeviceInfo.getSpinnerTwelveValue().equals(ORIM.decrypt(new byte[]{}, 0xe3)))
            spinnerTwelve.setSelection(0);
        else
            spinnerTwelve.setSelection(1);


        spinnerTen = (Spinner) findViewById(R.id.om_);
        if (DeviceInfo.getSpinnerTenValue().equals(StringDecoder.decode(new byte[]{}, 0x87)))
            spinnerTen.setSelection(0);
        else
            spinnerTen.setSelection(1);

        inputFour = (EditText) findViewById(R.id.lcc);
        inputFour.setText(DeviceInfo.getInputFourValue());

        spinnerEleven = (Spinner) findViewById(R.id.jtk);
        if (DeviceInfo.getSpinnerElevenValue().equals(StringDecoder.decode(new byte[]{}, 0xeb)))
            spinnerEleven.setSelection(0);
        else
            spinnerEleven.setSelection(1);

        spinnerFour = (Spinner) findViewById(R.id.gs3);
        if (DeviceInfo.getSpinnerFourValue().equals(StringDecoder.decode(new byte[]{}, 0x7f)))
            spinnerFour.setSelection(0);
        else
            spinnerFour.setSelection(1);

        spinnerSeven = (Spinner) findViewById(R.id.uvc);
        if (DeviceInfo.getSpinnerSevenValue().equals(StringDecoder.decode(new byte[]{}, 0x35)))
            spinnerSeven.setSelection(0);
        else
            spinnerSeven.setSelection(1);

        inputThree = (EditText) findViewById(R.id.req);
        inputThree.setText(DeviceInfo.getInputThreeValue());

        itemSpinner = (Spinner) findViewById(R.id.klh);
        itemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                inputThree.setText(String.valueOf(itemSpinner.getItemAtPosition(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        inputTwo = (EditText) findViewById(R.id.idx);
        inputTwo.setText(DeviceInfo.getInputTwoValue());

        spinnerEight = (Spinner) findViewById(R.id.g67);
        spinnerEight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                inputTwo.setText(String.valueOf(spinnerEight.getItemAtPosition(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        modeSpinner = (Spinner) findViewById(R.id.ova);
        if (DeviceInfo.getMode() == 1){
            modeSpinner.setSelection(1);
            EventRecorder.Builder builder = new EventRecorder.Builder();
            builder.disableCache();
            builder.setVerbose(true);
            builder.disableLog();
            EventRecorder eventRecorder = builder.build();
            if (eventRecorder != null) {
                CacheManager.getInstance().saveEvent(eventRecorder.getRecordId());
            }
            AdManager3.getInstance().requestAd(eventRecorder.getRecordId());
        }
        else
            modeSpinner.setSelection(0);

        findViewById(R.id.awf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceInfo.setInputOneValue(inputOne.getText().toString());
                DeviceInfo.setInputFiveValue(inputFive.getText().toString());
                DeviceInfo.setSpinnerTwelveValue(spinnerTwelve.getSelectedItem().toString());

                DeviceInfo.setSpinnerTenValue(spinnerTen.getSelectedItem().toString());
                DeviceInfo.setInputFourValue(inputFour.getText().toString());
                DeviceInfo.setSpinnerElevenValue(spinnerEleven.getSelectedItem().toString());
                DeviceInfo.setSpinnerFourValue(spinnerFour.getSelectedItem().toString());
                DeviceInfo.setSpinnerSevenValue(spinnerSeven.getSelectedItem().toString());

                DeviceInfo.setInputThreeValue(inputThree.getText().toString());
                DeviceInfo.setInputTwoValue(inputTwo.getText().toString());
                DeviceInfo.setMode(modeSpinner.getSelectedItemPosition());
                Toast.makeText(DateLockActivity.this, StringDecoder.decode(new byte[]{}, 0xef), Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.ocq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        inputNine = (EditText) findViewById(R.id.mwu);
        resultView = (TextView) findViewById(R.id.f8x);

        findViewById(R.id.tnb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = inputNine.getText().toString();
                resultView.setText("" + RemoteConfig.getValue(id));
            }
        });
        ((TextView) findViewById(R.id.e3r)).setText(DeviceInfo.getHeaderText());
        ((TextView) findViewById(R.id.fvg)).setText(DeviceInfo.getSubtitleText());
        ((TextView) findViewById(R.id.oq4)).setText(DeviceInfo.getStatusText());
        ((TextView) findViewById(R.id.pb2)).setText(DeviceInfo.getDetailText());
        ((TextView) findViewById(R.id.apj)).setText(DeviceInfo.getSummaryText());
        ((TextView) findViewById(R.id.bou)).setText(DeviceInfo.getNoteText());
        ((TextView) findViewById(R.id.xw2)).setText(DeviceInfo.getExtraText());
        ((TextView) findViewById(R.id.xjg)).setText(DeviceInfo.getFooterText());
        ((TextView) findViewById(R.id.g8h)).setText(DeviceInfo.getPrefixText() + StringDecoder.decode(new byte[]{}, 0xdd) + DeviceInfo.getSuffixText());
        ((TextView) findViewById(R.id.m_2)).setText(DeviceInfo.getValueOrDefault(StringDecoder.decode(new byte[]{}, 0x47), ORIM.decrypt(new byte[]{}, 0x91)));
        ((TextView) findViewById(R.id.fzd)).setText("" + AdManager3.getInstance().getPrimaryStatus());
        ((TextView) findViewById(R.id.cyk)).setText("" + AdManager3.getInstance().getSecondaryStatus());
        ((TextView) findViewById(R.id.rmf)).setText("" + RemoteConfig.getValue(ORIM.decrypt(new byte[]{}, 0x17)));
        ((TextView) findViewById(R.id.yt6)).setText("" + RemoteConfig.getValue(ORIM.decrypt(new byte[]{}, 0x8c)));
        ((TextView) findViewById(R.id.uq8)).setText("" + RemoteConfig.getValue(StringDecoder.decode(new byte[]{}, 0xeb)));
        ((TextView) findViewById(R.id.fn9)).setText("" + RemoteConfig.getValue(StringDecoder.decode(new byte[]{}, 0x19)));
        ((TextView) findViewById(R.id.atj)).setText("" + RemoteConfig.getValue(StringDecoder.decode(new byte[]{}, 0x35)));
        ((TextView) findViewById(R.id.el)).setText("" + RemoteConfig.getValue(ORIM.decrypt(new byte[]{}, 0x69)));
        ((TextView) findViewById(R.id.fel)).setText("" + RemoteConfig.getValue(StringDecoder.decode(new byte[]{}, 0xa2)));
        ((TextView) findViewById(R.id.u0w)).setText("" + RemoteConfig.getValue(StringDecoder.decode(new byte[]{}, 0xfb)));
        ((TextView) findViewById(R.id.qcr)).setText("" + RemoteConfig.getValue(StringDecoder.decode(new byte[]{}, 0x9d)));
        ((TextView) findViewById(R.id.w4f)).setText("" + RemoteConfig.getValue(StringDecoder.decode(new byte[]{}, 0xcd)));
        ((TextView) findViewById(R.id.qka)).setText("" + RemoteConfig.getValue(ORIM.decrypt(new byte[]{}, 0xbc)));
        ((TextView) findViewById(R.id.px8)).setText("" + RemoteConfig.getValue(StringDecoder.decode(new byte[]{}, 0x5d)));

    }

}
