/*
 * Lists the bookmarks kept in a local database by name, opens a bookmark's stored link in
 * FirmInfoActivity on a tap, and deletes it after a confirm dialog on a long press. Each operation
 * opens the database, reads or changes it, and closes it again. itemName passes the chosen name
 * from the listeners to the dialog's delete button. The title bar is coloured from a saved
 * preference and sized to 8% of the screen height.
 */
package com.zaldefen.jichu.szktv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zaldefen.dianshang.hdmm.R;
import com.zaldefen.jichu.szktv.util.Constant;
import com.zaldefen.jichu.szktv.util.MyApplication;
import com.zaldefen.jichu.szktv.util.bookMarkItem;
import com.zaldefen.jichu.szktv.util.bookmarkDataBase;
import com.zaldefen.jichu.szktv.util.sharedPreferenceData;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目名称：hdmm
 * 类名称：FavoriteActivity
 * 类描述：微站中的  收藏  列表页面
 */
public class FavoriteActivity extends Activity {

    private ListView listView;          //listView
    /**
     * Created once in onCreate and reused for every tap, with only the "url" extra replaced each
     * time.
     */
    private Intent intent;              //用于跳转到其他Activity
    private Bundle bundle;              //用于向其他Activity传值
    /**
     * Both listeners write it; the delete button reads it, so it holds the last tapped or
     * long-pressed name.
     */
    private String itemName = "";      //存放单个ListItem的名字

    /**
     * Values 1 to 3 pick a title bar drawable; any other value leaves the layout's own background.
     */
    private int colorflag = 1;          //标题栏的颜色

    private RelativeLayout titleBar;   //标题栏
    private ImageView backButton;      //标题栏里面的返回图标

    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_favorite);

        MyApplication.getInstance().addActivity(this);

        //  设置标题栏背景色
        titleBar = (RelativeLayout) findViewById(R.id.RelativeLayout3);
        sharedPreferenceData sd = new sharedPreferenceData();
        colorflag = sd.getColor(this);

        switch (colorflag) {
            case 1:
                titleBar.setBackgroundResource(R.drawable.color1);
                break;
            case 2:
                titleBar.setBackgroundResource(R.drawable.color2);
                break;
            case 3:
                titleBar.setBackgroundResource(R.drawable.cc);
                break;
        }

        android.view.ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        params.height = (int) (Constant.displayHeight * 0.08f);
        titleBar.setLayoutParams(params);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);     //返回上级菜单
                finish();
            }
        });

        // The intent and bundle must exist before the list listeners can fire.
        intent = new Intent(FavoriteActivity.this, FirmInfoActivity.class);
        bundle = new Bundle();

        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("删除收藏");
        alertDialog.setIcon(android.R.drawable.ic_menu_delete);

        alertDialog.setButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //先删除收藏
                bookmarkDataBase bookmarkDB = new bookmarkDataBase(FavoriteActivity.this);
                // Deletion goes by the displayed name, not by list position.
                bookmarkDB.deleteItem(itemName);

                //删完要重新显示ListView上的内容
                //数据库里面的数据提取出来
                bookMarkItem[] allRecord = bookmarkDB.getAll();

                //绑到listView数据适配器里面去
                if (allRecord != null && allRecord.length > 0) {
                    List<String> list = new ArrayList<String>();
                    for (int i = 0; i < allRecord.length; i++) {
                        list.add(allRecord[i].getMarkName());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(FavoriteActivity.this, android.R.layout.simple_list_item_1, list);

                    //configure the list view
                    listView.setAdapter(adapter);
                } else {
                    List<String> list = new ArrayList<String>();
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(FavoriteActivity.this, android.R.layout.simple_list_item_1, list);
                    listView.setAdapter(adapter);
                }
                // Closed only after getAll, since the rebuilt list is read through the same
                // handle.
                bookmarkDB.dbClose();
            }
        });

        alertDialog.setButton2("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        listView = (ListView) findViewById(R.id.listView1);      //取得ListView对象
        listView.setOnItemClickListener(listViewClickListener);   //设置监听器
        // Long-press deletes and tap opens, so each list gesture has a separate job.
        listView.setOnItemLongClickListener(listViewLongClickListener);  //设置长按监听器

        //数据库里面的数据提取出来
        bookmarkDataBase bookmarkDB = new bookmarkDataBase(this);
        // The list is filled once here and rebuilt only after a delete, so bookmarks added
        // elsewhere appear on the next visit.
        bookMarkItem[] record = bookmarkDB.getAll();

        //绑到listView数据适配器里面去
        if (record != null) {
            if (record.length > 0) {//数据库取出来的有东西
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < record.length; i++) {
                    list.add(record[i].getMarkName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);
                //configure the list view
                listView.setAdapter(adapter);
            } else {
                Toast.makeText(FavoriteActivity.this, "在信息详情页面，点击菜单，选择“添加至收藏”，即可在此查看。", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(FavoriteActivity.this, "在信息详情页面，点击菜单，选择“添加至收藏”，即可在此查看。", Toast.LENGTH_LONG).show();
        }
        bookmarkDB.dbClose();
    }

    AdapterView.OnItemClickListener listViewClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            //获取点击子项内容
            itemName = parent.getItemAtPosition(position).toString();

            bookmarkDataBase bookmarkDB = new bookmarkDataBase(FavoriteActivity.this);
            // The link is looked up by name; the database is closed before the page opens.
            String markLink = bookmarkDB.getmarkLink(itemName);
            bookmarkDB.dbClose();
            // With no stored link nothing opens.
            if (markLink != null) {
                if (markLink.startsWith("http://") || markLink.startsWith("https://")) {
                    bundle.putString("url", markLink);
                } else {//自己加上http头
                    markLink = "http://" + markLink;
                    bundle.putString("url", markLink);
                }

                intent.putExtras(bundle);
                // The result of this launch comes back under request code 2.
                startActivityForResult(intent, 2);
            }
        }
    };

    //长按监听
    AdapterView.OnItemLongClickListener listViewLongClickListener = new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view,
                                       int position, long id) {

            itemName = parent.getItemAtPosition(position).toString();
            // The dialog's delete button acts on the itemName set just above.
            alertDialog.show();

            // Returning true consumes the event, so no item click follows the long press.
            return true;
        }

    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.favorite, menu);
        return true;
    }

}
