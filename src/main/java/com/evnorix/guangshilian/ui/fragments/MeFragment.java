/*
 * Shows a screen with an avatar and greeting header plus rows that open other activities. Most
 * rows first check the stored login state. When logged out, a row starts LoginActivity with its
 * own request code, and onActivityResult reopens that row's screen when login returns result code
 * 1. setuser fills the header when the view is created, and again whenever an InfoUpEvent with
 * value 1 arrives over EventBus; the fragment joins the bus in onCreate and leaves it in
 * onDestroy. A language row opens a two-button dialog that stores a Chinese locale and restarts
 * the task at HomeActivity.
 */
package com.evnorix.guangshilian.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.GlideApp;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.ui.BaseFragment;
import com.evnorix.guangshilian.ui.activity.CVActivity;
import com.evnorix.guangshilian.ui.activity.CollectionActivity;
import com.evnorix.guangshilian.ui.activity.HelpActivity;
import com.evnorix.guangshilian.ui.activity.HomeActivity;
import com.evnorix.guangshilian.ui.activity.JobToudiActivity;
import com.evnorix.guangshilian.ui.activity.LoginActivity;
import com.evnorix.guangshilian.ui.activity.MyJobActivity;
import com.evnorix.guangshilian.ui.activity.PersonActivity;
import com.evnorix.guangshilian.ui.activity.PhoneEditActivity;
import com.evnorix.guangshilian.ui.activity.PwdEditActivity;
import com.evnorix.guangshilian.ui.activity.QianbaoActivity;
import com.evnorix.guangshilian.ui.activity.QiuzhiActivity;
import com.evnorix.guangshilian.ui.activity.SettingActivity;
import com.evnorix.guangshilian.ui.activity.ZujiActivity;
import com.evnorix.guangshilian.utils.LanguageUtil;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.evnorix.guangshilian.utils.PreferencesUtils;
import com.evnorix.guangshilian.view.CircleImageView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {
  public static final String TAG = MeFragment.class.getSimpleName();
  /**
   * These views are assigned by MeFragment_ViewBinding during ButterKnife.bind, so they hold
   * values only after onCreateView has run.
   */
  @BindView(R.id.iv_set) ImageView ivSet;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.rl_name) RelativeLayout rlName;
  @BindView(R.id.iv_qianbao) ImageView ivQianbao;
  @BindView(R.id.rl_qb) RelativeLayout rlQb;
  @BindView(R.id.iv_jianli) ImageView ivJianli;
  @BindView(R.id.rl_jl) RelativeLayout rlJl;
  @BindView(R.id.iv_toudi) ImageView ivToudi;
  @BindView(R.id.rl_td) RelativeLayout rlTd;
  @BindView(R.id.iv_work) ImageView ivWork;
  @BindView(R.id.rl_wk) RelativeLayout rlWk;
  @BindView(R.id.iv_qiuzhi) ImageView ivQiuzhi;
  @BindView(R.id.rl_qz) RelativeLayout rlQz;
  @BindView(R.id.iv_fav) ImageView ivFav;
  @BindView(R.id.rl_fav) RelativeLayout rlFav;
  @BindView(R.id.iv_userlogo) CircleImageView ivUserlogo;
  @BindView(R.id.rl_head) RelativeLayout rlHead;
  @BindView(R.id.rl_zuji) RelativeLayout rlZuji;
  @BindView(R.id.view1) View view1;
  @BindView(R.id.rl_phone) RelativeLayout rlPhone;
  @BindView(R.id.rl_pwd) RelativeLayout rlPwd;
  @BindView(R.id.rl_wenti) RelativeLayout rlWenti;
  @BindView(R.id.rl_language) RelativeLayout rlLanguage;
  /**
   * Returns a new instance with no arguments bundle; the header content is read from stored
   * preferences when the view is built.
   */
  public static Fragment getInstance() {
    return new MeFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy rather than in the view callbacks, so the
    // subscription spans the whole fragment lifetime and events can arrive while no view exists.
    EventBus.getDefault().register(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself.
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me, container, false);


    // Binding must come before initOnclick and setuser, because both dereference the bound fields.
    ButterKnife.bind(this, view);
    initOnclick();
    setuser();
    return view;
  }

  @Override
  public void setMenuVisibility(boolean menuVisible) {
    super.setMenuVisibility(menuVisible);
    // Hides the whole root view while the host marks this fragment's menu invisible and shows it
    // again when visible; before onCreateView there is no view, so only the flag is recorded.
    if (this.getView() != null)
      this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }


  private void initOnclick() {
    // Every guarded listener follows the same pattern: open the target screen at once when logged
    // in, otherwise start LoginActivity with a request code unique to that view, so
    // onActivityResult can tell which screen to resume.
    tvName.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PreferencesLoginUtils.isLogin(getActivity())) {
          start2person();
        } else {
          Intent intent = new Intent(getActivity(), LoginActivity.class);
          startActivityForResult(intent, 401);
        }
      }
    });
    ivUserlogo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PreferencesLoginUtils.isLogin(getActivity())) {
          start2person();
        } else {
          Intent intent = new Intent(getActivity(), LoginActivity.class);
          startActivityForResult(intent, 402);
        }
      }
    });
    // The settings icon uses request code 501, outside the 401–411 range the other views use.
    ivSet.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PreferencesLoginUtils.isLogin(getActivity())) {
          start2setting();
        } else {
          Intent intent = new Intent(getActivity(), LoginActivity.class);
          startActivityForResult(intent, 501);
        }
      }
    });
    rlQb.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PreferencesLoginUtils.isLogin(getActivity())) {
          start2qianbao();
        } else {
          Intent intent = new Intent(getActivity(), LoginActivity.class);
          startActivityForResult(intent, 403);
        }
      }
    });
    rlJl.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PreferencesLoginUtils.isLogin(getActivity())) {
          start2cv();
        } else {
          Intent intent = new Intent(getActivity(), LoginActivity.class);
          startActivityForResult(intent, 404);
        }
      }
    });
    rlTd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PreferencesLoginUtils.isLogin(getActivity())) {
          start2td();
        } else {
          Intent intent = new Intent(getActivity(), LoginActivity.class);
          startActivityForResult(intent, 405);
        }
      }
    });
    rlWk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PreferencesLoginUtils.isLogin(getActivity())) {
          start2work();
        } else {
          Intent intent = new Intent(getActivity(), LoginActivity.class);
          startActivityForResult(intent, 406);
        }
      }
    });
    rlQz.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PreferencesLoginUtils.isLogin(getActivity())) {
          start2qiuzhi();
        } else {
          Intent intent = new Intent(getActivity(), LoginActivity.class);
          startActivityForResult(intent, 407);
        }
      }
    });
    rlFav.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PreferencesLoginUtils.isLogin(getActivity())) {
          start2coll();
        } else {
          Intent intent = new Intent(getActivity(), LoginActivity.class);
          startActivityForResult(intent, 408);
        }
      }
    });
    rlZuji.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PreferencesLoginUtils.isLogin(getActivity())) {
          start2zj();
        } else {
          Intent intent = new Intent(getActivity(), LoginActivity.class);
          startActivityForResult(intent, 409);
        }
      }
    });
    rlPhone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PreferencesLoginUtils.isLogin(getActivity())) {
          startphone();
        } else {
          Intent intent = new Intent(getActivity(), LoginActivity.class);
          startActivityForResult(intent, 410);
        }
      }
    });
    rlPwd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PreferencesLoginUtils.isLogin(getActivity())) {
          start2pwd();
        } else {
          Intent intent = new Intent(getActivity(), LoginActivity.class);
          startActivityForResult(intent, 411);
        }
      }
    });
    // The help row opens without any login check.
    rlWenti.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), HelpActivity.class);
        startActivity(intent);
      }
    });
    // The language row also skips the login check and only shows the choice dialog.
    rlLanguage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dilaog();
      }
    });
  }

  private void start2pwd() {
    startActivity(new Intent(getActivity(), PwdEditActivity.class));
  }

  private void start2zj() {
    startActivity(new Intent(getActivity(), ZujiActivity.class));
  }

  private void start2coll() {
    startActivity(new Intent(getActivity(), CollectionActivity.class));
  }

  private void start2qiuzhi() {
    startActivity(new Intent(getActivity(), QiuzhiActivity.class));
  }

  private void start2td() {
    startActivity(new Intent(getActivity(), JobToudiActivity.class));
  }

  private void start2work() {
    startActivity(new Intent(getActivity(), MyJobActivity.class));
  }

  private void start2cv() {
    startActivity(new Intent(getActivity(), CVActivity.class));
  }

  private void start2qianbao() {
    startActivity(new Intent(getActivity(), QianbaoActivity.class));
  }

  private void start2person() {
    startActivity(new Intent(getActivity(), PersonActivity.class));
  }

  private void start2setting() {
    startActivity(new Intent(getActivity(), SettingActivity.class));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in onCreate; without it the default bus would keep a reference
    // to this destroyed fragment and keep delivering events to it.
    EventBus.getDefault().unregister(this);
  }

  private void dilaog() {
    // Uses the CustomDialog style and a separate layout, so the four TextViews below are looked up
    // in that layout, not in the fragment's view.
    final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
    View view = View.inflate(baseContext, R.layout.dialog_alert3, null);
    final TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
    final TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
    final TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
    final TextView tv_set = (TextView) view.findViewById(R.id.tv_set);

      tv_title.setText(getString(R.string.tishi));
      tv_content.setText(getResources().getString(R.string.lauqiehuan));

    // This button selects Traditional Chinese. After dismissing, it compares the current locale
    // string from LanguageUtil with Locale.TRADITIONAL_CHINESE.toString(), which is "zh_TW". Only
    // on a mismatch does it store that string under "language", set the app's lantype to "2" and
    // restart; picking the language already in use just closes the dialog.
    tv_cancle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        String localStr = LanguageUtil.getLocalStr(getActivity());
        if(!Locale.TRADITIONAL_CHINESE.toString().equals(localStr)){
          PreferencesUtils.putString(getActivity(), "language", Locale.TRADITIONAL_CHINESE.toString());
          App.get().setLantype("2");
          systemqd();
        }

      }
    });
    // Mirrors the other button for Locale.SIMPLIFIED_CHINESE ("zh_CN") with lantype "1"; the
    // preference and lantype are written before systemqd runs.
    tv_set.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        String localStr = LanguageUtil.getLocalStr(getActivity());
        if(!Locale.SIMPLIFIED_CHINESE.toString().equals(localStr)){
          PreferencesUtils.putString(getActivity(), "language", Locale.SIMPLIFIED_CHINESE.toString());
          App.get().setLantype("1");
          systemqd();
        }
      }
    });
    // Both handlers are attached before show, and each dismisses the dialog itself before acting.
    dialog.setContentView(view);
    dialog.show();
  }

  private void systemqd(){
    Intent intent=new Intent(getActivity(), HomeActivity.class);
    // NEW_TASK together with CLEAR_TASK finishes every activity in the current task and starts
    // HomeActivity as its new root, so no screen from before the language switch stays on the back
    // stack.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Each branch reopens the screen the user tapped before being sent to login, matched by
    // request code. Result code 1 is the only value acted on, so any other result, including a
    // cancelled login, opens nothing. For example, tapping rlQb while logged out sends 403, and a
    // return with 1 calls start2qianbao.
    if (requestCode == 403 && resultCode == 1) {
      start2qianbao();
    }
    if (requestCode == 404 && resultCode == 1) {
      start2cv();
    }

    if (requestCode == 405 && resultCode == 1) {
      start2td();
    }
    if (requestCode == 406 && resultCode == 1) {
      start2work();
    }
    if (requestCode == 407 && resultCode == 1) {
      start2qiuzhi();
    }
    if (requestCode == 408 && resultCode == 1) {
      start2coll();
    }

    if (requestCode == 409 && resultCode == 1) {
      start2zj();
    }

    if (requestCode == 410 && resultCode == 1) {
      startphone();
    }
    if (requestCode == 411 && resultCode == 1) {
      start2pwd();
    }

    if (requestCode == 501 && resultCode == 1) {
      start2setting();
    }

  }

  private void startphone() {
    Intent intent = new Intent(getActivity(), PhoneEditActivity.class);
    // Launched through the host activity rather than the fragment, so getActivity() must be
    // non-null when this runs.
    getActivity().startActivity(intent);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnEventMainThread(InfoUpEvent event) {
    Integer integer = event.getInteger();
    if (integer != null && integer == 1) {
      setuser();
    }
  }

  /**
   * 更新用户头像 与名称
   */
  private void setuser() {
    // The login state picks between the stored avatar and name and the defaults, which are the
    // touxiangn drawable and the login2regist prompt.
    if (PreferencesLoginUtils.isLogin(getContext())) {
      updata();
    } else {
      // Each view is null-checked before use, so this method does not dereference an unset field.
      if (ivUserlogo != null) {
        ivUserlogo.setImageDrawable(getResources().getDrawable(R.drawable.touxiangn));
      }
      if (tvName != null) {
        tvName.setText(getActivity().getResources().getString(R.string.login2regist));
      }
    }
  }


  /**
   * synchronized on the fragment, so two calls never run this body at the same time.
   */
  private synchronized void updata() {
    String iconUrl = PreferencesLoginUtils.getLogo(getContext());
    // Null, empty or whitespace-only logo values fall back to the default avatar; for example "  "
    // trims to "" and takes this branch.
    if (iconUrl == null || "".equals(iconUrl.trim())) {
      if (ivUserlogo != null) {
        ivUserlogo.setImageDrawable(getResources().getDrawable(R.drawable.touxiangn));
      }
    } else {
      // Strings starting with "file" are parsed into a Uri before loading, and all others go to
      // Glide as plain strings. In both cases the default avatar shows while the image loads and
      // if loading fails.
      if (iconUrl.startsWith("file")) {
        if (ivUserlogo != null) {
          GlideApp.with(getActivity())
                  .load(Uri.parse(iconUrl))
                  .placeholder(R.drawable.touxiangn)
                  .error(R.drawable.touxiangn)
                  .into(ivUserlogo);
        }
      } else {
        if (ivUserlogo != null) {
          GlideApp.with(getActivity())
                  .load(iconUrl)
                  .placeholder(R.drawable.touxiangn)
                  .error(R.drawable.touxiangn)
                  .into(ivUserlogo);
        }
      }
    }

    String username = PreferencesLoginUtils.getUsername(getContext());
    if (tvName != null) {
      // With no stored username, the greeting uses the stored mobile number instead. The text is
      // the huanyin string, a comma, then the name, so username "abc" gives "<huanyin>,abc".
      // Unlike the logo, the username is not trimmed, so a whitespace-only name takes the else
      // branch.
      if (username == null || "".equals(username)) {
        tvName.setText(getActivity().getResources().getString(R.string.huanyin) + "," + PreferencesLoginUtils.getMobile(getActivity()));
      } else {
        tvName.setText(getActivity().getResources().getString(R.string.huanyin) + "," + username);

      }

    }
  }

}
