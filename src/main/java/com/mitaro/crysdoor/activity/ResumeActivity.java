/*
 * Edits a resume form and saves it locally. initView binds the fields, then initEvent wires three
 * listeners: a dialog that chooses sex from sexs, a date dialog that writes the birth date, and a
 * save button that calls submit. submit checks the fields in a fixed order and stops at the first
 * empty or invalid one with a toast. Only when all checks pass does it write each value to
 * preferences under its Constant.RESUME_* key and close the screen. The description is the only
 * field allowed to be empty, and nothing is loaded back into the form here.
 */
package com.mitaro.crysdoor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.util.CommonUtil;
import com.mitaro.crysdoor.util.Constant;
import com.mitaro.crysdoor.util.PreferenceUtils;

import java.util.Calendar;

public class ResumeActivity extends BaseActivity {
    /**
     * Set to the activity in onCreate before initEvent, so the dialogs built inside the listeners
     * have a context.
     */
    private Context context;
    private EditText et_name;
    private EditText et_email;
    private EditText et_phone;
    private EditText et_describe;
    /**
     * Sex and birth date are filled only through dialogs, and submit treats their empty text as
     * not chosen.
     */
    private TextView tv_sex;
    private TextView tv_birth_time;
    /**
     * Typed in freely; submit only checks that they are not empty.
     */
    private EditText tv_max_education;
    private EditText tv_work_years;
    private TextView tv_save;
    /**
     * The dialog's item index maps straight into this array, so the order here decides which text
     * each choice writes.
     */
    private String[] sexs={"男","女"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume);
        context=this;
        // initView must run first, because initEvent attaches listeners to the views it binds.
        initView();
        initEvent();
    }

    private void initEvent() {
        tv_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder adb = new AlertDialog.Builder(context);
                adb.setTitle("请选择");
                adb.setItems(sexs, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index: 0 writes the first entry and 1 the second.
                        tv_sex.setText(sexs[which]);
                    }
                });
                adb.show();
            }
        });
        tv_birth_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View view = View.inflate(context,R.layout.dialog_date, null);
                final DatePicker datePicker  = (DatePicker) view.findViewById(R.id.date_picker);
                builder.setView(view);

                // The picker opens at today's date each time, so an earlier choice is not shown
                // again.
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                // No change listener is set; the date is read only when the confirm button is
                // pressed.
                datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),  null);

                builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months count from 0, hence the +1: choosing 5 March 1990
                        // gives month 2 and the text "1990-03-05".
                        tv_birth_time.setText(String.format("%d-%02d-%02d",
                                datePicker.getYear(),
                                datePicker.getMonth() + 1,
                                datePicker.getDayOfMonth()));
                        dialog.cancel();
                    }
                });

                builder.show();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * One toast and an early return per failed check, so the user fixes fields one at a time in
     * the order below.
     */
    private void submit() {
        // validate
        String etName = et_name.getText().toString();
        if (TextUtils.isEmpty(etName)) {
            Toast.makeText(context, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tv_sex.getText().toString())) {
            Toast.makeText(context, "性别不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tv_birth_time.getText().toString())) {
            Toast.makeText(context, "出生日期不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tv_max_education.getText().toString())) {
            Toast.makeText(context, "学历不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tv_work_years.getText().toString())) {
            Toast.makeText(context, "工作年限不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(et_email.getText().toString())) {
            Toast.makeText(context, "邮箱不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Runs only after the emptiness check, so an empty email shows the "cannot be empty"
        // message rather than the format one.
        if (!CommonUtil.isValidEmail(et_email.getText().toString())) {
            Toast.makeText(context, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            Toast.makeText(context, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CommonUtil.isMobileNO(et_phone.getText().toString())) {
            Toast.makeText(context, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        String describe = et_describe.getText().toString();
        // Nothing is written until every check passes, so a rejected form leaves the saved resume
        // unchanged.
        PreferenceUtils.setPrefString(context, Constant.RESUME_NAME,etName);
        PreferenceUtils.setPrefString(context, Constant.RESUME_SEX, tv_sex.getText().toString());
        PreferenceUtils.setPrefString(context, Constant.RESUME_EMAIL, et_email.getText().toString());
        PreferenceUtils.setPrefString(context, Constant.RESUME_BIRTHDAY, tv_birth_time.getText().toString());
        PreferenceUtils.setPrefString(context, Constant.RESUME_MAXEDU,tv_max_education.getText().toString());
        PreferenceUtils.setPrefString(context, Constant.RESUME_WORKYEARS,tv_work_years.getText().toString());
        PreferenceUtils.setPrefString(context, Constant.RESUME_PHONE_NUM, et_phone.getText().toString());
        PreferenceUtils.setPrefString(context, Constant.RESUME_DESCRIBE, describe);

        // Closes without returning a result; callers see the new values only by reading the
        // preferences.
        finish();
    }

    private void initView(){
        et_name = (EditText)findViewById(R.id.et_name);
        et_email = (EditText)findViewById(R.id.et_email);
        et_phone = (EditText)findViewById(R.id.et_phone);
        et_describe = (EditText)findViewById(R.id.et_describe);
        tv_sex = (TextView)findViewById(R.id.tv_sex);
        tv_birth_time = (TextView)findViewById(R.id.tv_birth_time);
        tv_max_education = (EditText) findViewById(R.id.tv_max_education);
        tv_work_years = (EditText) findViewById(R.id.tv_work_years);
        tv_save = (TextView) findViewById(R.id.tv_save);
    }

    /**
     * 返回键
     * @param view
     */
    public void onClickBack(View view) {
        // Leaves without saving, discarding any edits.
        finish();
    }
}
