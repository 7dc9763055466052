/*
 * Shows a screen with a search box, a grid of shop tiles, and buttons rebuilt from a
 * comma-separated search history that SPUtil keeps under "seaechKeyhistory". Submitted text is
 * tested against Patterns.WEB_URL. Text that is not a URL is prepended to the history and passed
 * to AlertSearchGoodsActivity. A URL is written to SPUtil under "url" and opens
 * ShoppingDetailActivity or ShoppingActivity, depending on two substrings. History buttons take
 * the same routes, and shop tiles always open ShoppingActivity.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//代购页面
public class AletrBehalfActivity extends AppCompatActivity {
    @BindView(R.id.tv_behalf_cancel)
    TextView tvBehalfCancel;
    @BindView(R.id.tv_behalf_help)
    TextView tvBehalfHelp;
    @BindView(R.id.tv_behalf_first)
    TextView tv_behalf_first;
    @BindView(R.id.ll_behalf_taobao)
    LinearLayout llBehalfTaobao;
    @BindView(R.id.ll_behalf_tmall)
    LinearLayout llBehalfTmall;
    @BindView(R.id.ll_behalf_ailibaba)
    LinearLayout llBehalfAilibaba;
    @BindView(R.id.ll_behalf_jingdong)
    LinearLayout llBehalfJingdong;
    @BindView(R.id.ll_behalf_amazon)
    LinearLayout llBehalfAmazon;
    @BindView(R.id.ll_behalf_dangdang)
    LinearLayout llBehalfDangdang;
    @BindView(R.id.ll_behalf_jumei)
    LinearLayout llBehalfJumei;
    @BindView(R.id.ll_behalf_meilishuo)
    LinearLayout llBehalfMeilishuo;
    @BindView(R.id.ll_behalf_weipin)
    LinearLayout llBehalfWeipin;
    @BindView(R.id.ll_behalf_mogujie)
    LinearLayout llBehalfMogujie;
    @BindView(R.id.et_behalf_input)
    EditText etBehalfInput;
    @BindView(R.id.rl_search_history_list)
    RelativeLayout rl_search_history_list;
    @BindView(R.id.tv_behalf_delete)
    TextView tv_behalf_delete;

    /**
     * Raw list of the history buttons that historyList adds. deteleTextView removes exactly these
     * from the container. Each historyList call creates a new list.
     */
    List textViewArr ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alet__behalf_);
        // Must run before inputView and historyList, which read the @BindView fields.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(AletrBehalfActivity.this);
        getSupportActionBar().hide();
        inputView();
        historyList();
    }

    /**
     * Lays out history entries as buttons in rl_search_history_list, which is a RelativeLayout,
     * placing each one by top and left margins. Buttons flow left to right and wrap to a new row
     * when the next entry would not fit. Every size is scaled by screen width / 420.
     */
    private void historyList() {
        textViewArr = new ArrayList();
        String str = SPUtil.getString(AletrBehalfActivity.this, "seaechKeyhistory");
        // split drops trailing empty strings but keeps empty ones between commas, and the loop
        // skips those. An empty stored string gives one empty entry, hence the early return.
        String[] split = str.split(",");
        if(str.length() == 0){
            return;
        }
        // a is the top margin of the current row, and column is the left margin of the next
        // button.
        int a = 0;
        int column = 0;
        for (int i = 0; i < split.length; i++) {
            if (split[i].length() == 0) {
                continue;
            } else {
                int width = getWindowManager().getDefaultDisplay().getWidth();
                Paint p = new Paint(Paint.FAKE_BOLD_TEXT_FLAG);
                // The text is measured with Paint text size 13 in pixels, not the 13 sp set on the
                // button below.
                p.setTextSize(13);
                p.setTypeface(Typeface.SANS_SERIF); //设置字体
                p.setStyle(Paint.Style.FILL);//充满
                float textwidth = p.measureText(split[i]);//返回根据这个paint画这段text需要的宽度
                final Button button = new Button(this);
                button.setStateListAnimator(null);//去掉默认按钮效果
                button.setAllCaps(false);//去除button默认大写
                button.setLines(1);
                button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The (int) cast applies to textwidth before the multiply, so this scaling is
                // integer math. Example with width 1080 and textwidth 50: w = 54000/420 = 128, w2
                // = 90, threshold = 1080 - 231 = 849. 218 fits, so params.width = 218; a wider
                // entry would be capped at 1080 - 180 = 900.
                final int w = (int) textwidth * width / 420;
                int w2 = 35 * width / 420;
                if (w + w2 > width - (45 * width / 210)) {
                    params.width = width - (35 * width / 210);
                } else {
                    params.width = w + w2;
                }
                Paint.FontMetrics fm = p.getFontMetrics();
                float fontHeight = fm.bottom - fm.top;
                // Number of lines the text needs inside the capped width, computed in double: for
                // the example, (128.6 + 90) / 900 rounds up to 1. The height is 16/420 of the
                // width plus one scaled font height per line.
                double ceil = Math.ceil((textwidth * (double) width / 420 + 35.0 * width / 420) / (width - 35.0 * width / 210));
                params.height = (int) (width * 16.0 / 420 + fontHeight * width / 420 * ceil);
                params.topMargin = a;
                params.leftMargin = column;
                button.setPadding(8, 4, 8, 4);
                button.setText(split[i]);
                button.setTextSize(13);
                button.setTextColor(getColor(R.color.gray));
                button.setLayoutParams(params);
                button.setBackground(getResources().getDrawable(R.drawable.shape7));
                rl_search_history_list.addView(button);
                textViewArr.add(button);
                // Moves past this button plus a gap of 12/420 of the width; at 1080 that is 218 +
                // 30 = 248.
                column += w + w2 + 12 * width / 420;
                // Looks ahead at the next entry. If its scaled width plus 35/420 of the width
                // exceeds the space left after column and a 65/420 allowance (1080 - 248 - 167 =
                // 665 in the example), the next button starts a new row.
                if (i < split.length - 1) {
                    float textwidth1 = p.measureText(split[i + 1]);//返回根据这个paint画这段text需要的宽度
                    Paint.FontMetrics fm1 = p.getFontMetrics();
                    float endheight = fm1.bottom - fm1.top;
                    int endwidth = (int) textwidth1 * width / 420;
                    int otherwidth = width - column - (65 * width / 420);
                    if (otherwidth < endwidth + 35 * width / 420) {
                        a += params.height + 12 * width / 420;
                        column = 0;
                    }
                } if(i == split.length -1 ){
                    // split never ends in an empty entry, so this runs for the last entry and
                    // sizes the container. The height is the top of the last row plus 50/420 of
                    // the width, each term integer-divided (102 + 25 = 127 at 1080).
                    rl_search_history_list.getLayoutParams().height = a + 40 *width/420 + 10*width/420;
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The key is the button's own text. Text containing "http", which also
                        // covers "https", takes the same two URL routes as inputView; anything
                        // else is searched again. This path does not re-add the key to the
                        // history, and it always finishes this screen.
                        String key = ((TextView)v).getText().toString().trim();
                        if(key.contains("https") || key.contains("http")){
                            if(key.contains("taobao") || key.contains("tmall")) {
                                SPUtil.putObject(AletrBehalfActivity.this,"url",key);
                                Intent intent = new Intent(AletrBehalfActivity.this, ShoppingDetailActivity.class);
                                intent.putExtra("shop", "1");
                                startActivity(intent);
                            }
                            else{
                                SPUtil.putObject(AletrBehalfActivity.this,"url",key);
                                Intent intent = new Intent(AletrBehalfActivity.this, ShoppingActivity.class);
                                intent.putExtra("shop", "1");
                                startActivity(intent);
                            }
                        }else{
                            Intent itShopingAlet = new Intent(AletrBehalfActivity.this, AlertSearchGoodsActivity.class);
                            itShopingAlet.putExtra("searchKeyword", key);
                            itShopingAlet.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(itShopingAlet);
                        }
                        finish();
                    }
                });
            }
            // Reached only after a non-empty entry, because empty ones continue past it. Once the
            // entry at index 9 is drawn the method returns and later entries are not shown.
            if(i == 9){
                return;
            }
        }
    }

    //  计算textview字符串长度
    public static int getTextWidth(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    private void inputView() {
        // The listener returns false on every path, so the editor's own action handling still runs
        // after this.
        etBehalfInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key of a hardware keyboard. IME_NULL calls with a null
                // event are ignored.
                if ((actionId == EditorInfo.IME_NULL && null != event) || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String link = etBehalfInput.getText().toString().trim();
                    Log.e("321","----  link  "+ link);
                    // Compiles the platform WEB_URL pattern from its string form. matches()
                    // requires the whole trimmed input to be a URL, so a URL mixed with other
                    // words takes the search route.
                    Pattern patt = Pattern.compile(String.valueOf(Patterns.WEB_URL));
                    Matcher matcher = patt.matcher(link);
                    boolean matchFlag = matcher.matches();
                    if(!matchFlag){
                        String str = SPUtil.getString(AletrBehalfActivity.this,"seaechKeyhistory");
                        // New keywords are prepended with a comma: stored "shoes" plus search
                        // "bag" becomes "bag,shoes", so historyList shows the newest first.
                        // Repeated keywords are stored again. Empty input is not stored but still
                        // opens the search screen with an empty keyword.
                        if(str.length() == 0 && link.length() > 0){
                            SPUtil.putObject(AletrBehalfActivity.this,"seaechKeyhistory", link);
                        }else if(link.length() > 0){
                            SPUtil.putObject(AletrBehalfActivity.this,"seaechKeyhistory", link + "," + str);
                        }
                        Intent intent = new Intent(AletrBehalfActivity.this, AlertSearchGoodsActivity.class);
                        intent.putExtra("searchKeyword", link);
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                        return false;
                    }
                    // The URL goes into preferences under "url"; the intent carries only the
                    // "shop" extra. This branch does not call finish, so this screen stays on the
                    // back stack.
                    if(link.contains("taobao") || link.contains("tmall")) {
                        SPUtil.putObject(AletrBehalfActivity.this,"url",link);
                        Intent intent = new Intent(AletrBehalfActivity.this, ShoppingDetailActivity.class);
                        intent.putExtra("shop", "1");
                        startActivity(intent);
                    }else{
                        SPUtil.putObject(AletrBehalfActivity.this,"url",link);
                        Intent intent = new Intent(AletrBehalfActivity.this, ShoppingActivity.class);
                        intent.putExtra("shop", "1");
                        startActivity(intent);
                    }
                }
                return false;
            }
        });
    }
    /**
     * Clears the stored history and removes each button that historyList added; the cast works
     * because Button extends TextView. textViewArr is not emptied, and the container keeps the
     * height that historyList set.
     */
    private void deteleTextView(){
        SPUtil.putObject(AletrBehalfActivity.this,"seaechKeyhistory","");
        for (int n = 0; n < textViewArr.size(); n++) {
            TextView x = (TextView)textViewArr.get(n);
            rl_search_history_list.removeView(x);
        }
    }

    /**
     * ButterKnife binds this to fourteen ids. Each shop tile stores its Shop_url constant under
     * "url" and opens ShoppingActivity with shop = "1", leaving this screen open. Among these
     * cases, only cancel finishes it.
     */
    @OnClick({R.id.tv_behalf_cancel, R.id.tv_behalf_help, R.id.tv_behalf_first,
            R.id.ll_behalf_taobao, R.id.ll_behalf_tmall, R.id.ll_behalf_ailibaba, R.id.ll_behalf_jingdong,
            R.id.ll_behalf_amazon, R.id.ll_behalf_dangdang, R.id.ll_behalf_jumei, R.id.ll_behalf_meilishuo,
            R.id.ll_behalf_weipin, R.id.ll_behalf_mogujie, R.id.tv_behalf_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_behalf_cancel:
                finish();
                break;
            case R.id.tv_behalf_help:
                startActivity(new Intent(this, AletrHelpActivity.class));
                break;
            case R.id.tv_behalf_first:
                Intent itKnow = new Intent(this, AlertFirstUseActivity.class);
                startActivity(itKnow);
                break;
            case R.id.tv_behalf_delete:
                deteleTextView();
                break;
            case R.id.ll_behalf_taobao:
                SPUtil.putObject(this,"url", Shop_url.taobao);
                Intent intent = new Intent(this, ShoppingActivity.class);
                intent.putExtra("shop", "1");
                startActivity(intent);
                break;
            case R.id.ll_behalf_tmall:
                SPUtil.putObject(this,"url", Shop_url.Tmall);
                Intent intend = new Intent(this, ShoppingActivity.class);
                intend.putExtra("shop", "1");
                startActivity(intend);
                break;
            case R.id.ll_behalf_ailibaba:
                SPUtil.putObject(this,"url", Shop_url.a1688);
                Intent intent1 = new Intent(this, ShoppingActivity.class);
                intent1.putExtra("shop", "1");
                startActivity(intent1);
                break;
            case R.id.ll_behalf_jingdong:
                SPUtil.putObject(this,"url", Shop_url.Jingdong);
                Intent intent2 = new Intent(this, ShoppingActivity.class);
                intent2.putExtra("shop", "1");
                startActivity(intent2);
                break;
            case R.id.ll_behalf_amazon:
                SPUtil.putObject(this,"url", Shop_url.amazon);
                Intent intent3 = new Intent(this, ShoppingActivity.class);
                intent3.putExtra("shop", "1");
                startActivity(intent3);
                break;
            case R.id.ll_behalf_dangdang:
                SPUtil.putObject(this,"url", Shop_url.dangdang);
                Intent intent4 = new Intent(this, ShoppingActivity.class);
                intent4.putExtra("shop", "1");
                startActivity(intent4);
                break;
            case R.id.ll_behalf_jumei:
                SPUtil.putObject(this,"url", Shop_url.jumeiyoupin);
                Intent intent5 = new Intent(this, ShoppingActivity.class);
                intent5.putExtra("shop", "1");
                startActivity(intent5);
                break;
            case R.id.ll_behalf_meilishuo:
                SPUtil.putObject(this, "url",Shop_url.meilishuo);
                Intent intent6 = new Intent(this, ShoppingActivity.class);
                intent6.putExtra("shop", "1");
                startActivity(intent6);
                break;
            case R.id.ll_behalf_weipin:
                SPUtil.putObject(this,"url", Shop_url.vip);
                Intent intent7 = new Intent(this, ShoppingActivity.class);
                intent7.putExtra("shop", "1");
                startActivity(intent7);
                break;
            case R.id.ll_behalf_mogujie:
                SPUtil.putObject(this,"url", Shop_url.mogujie);
                Intent intent8 = new Intent(this, ShoppingActivity.class);
                intent8.putExtra("shop", "1");
                startActivity(intent8);
                break;
        }
    }

}
