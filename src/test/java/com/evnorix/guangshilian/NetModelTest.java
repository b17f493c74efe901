package com.evnorix.guangshilian;

import android.content.Context;

import com.evnorix.guangshilian.entry.LoginRoot;
import com.evnorix.guangshilian.entry.YzmRoot;
import com.evnorix.guangshilian.model.LoginNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.RegistNetModel;
import com.evnorix.guangshilian.model.YzmNetModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Issue 3 item 5: the models and their OnDone, as the screens use them, against the server and without it. */
public class NetModelTest extends JobTestBase {

    /** What an OnDone received: the answer, or the error code and message. */
    private static class Got<T> implements OnDone<T> {
        T data;
        Integer code;
        String msg;

        @Override
        public void onSuccess(T datas, boolean fromCache) {
            data = datas;
        }

        @Override
        public void onError(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        Got<T> await() {
            waitFor("the answer", () -> data != null || code != null);
            return this;
        }
    }

    private static Got<LoginRoot> login(Context c, String tel, String pwd) {
        LoginNetModel m = new LoginNetModel(c);
        Got<LoginRoot> got = new Got<>();
        m.setOnDone(got);
        m.setUser_tel(tel);
        m.setUser_pass(pwd);
        m.getdata();
        return got.await();
    }

    @Test
    public void registerThenLoginAndServerDown() {
        Context c = RuntimeEnvironment.getApplication();
        String tel = "13600001234";
        YzmNetModel yzm = new YzmNetModel(c);
        Got<YzmRoot> sms = new Got<>();
        yzm.setOnDone(sms);
        yzm.setUser_tel(tel);
        yzm.setType("11");
        yzm.setZone("+86");
        yzm.getdata1();
        assertEquals("1", sms.await().data.getCode());

        RegistNetModel reg = new RegistNetModel(c);
        Got<LoginRoot> r = new Got<>();
        reg.setOnDone(r);
        reg.setZonecode("86");
        reg.setUser_tel(tel);
        reg.setUser_pass("secret123");
        reg.setVerify_code(BackendServer.smsCode(tel, "11"));
        reg.getdata();
        String id = r.await().data.getData().getId();
        assertEquals("1", r.data.getCode());

        Got<LoginRoot> wrong = login(c, tel, "secret124");
        assertEquals("0", wrong.data.getCode());
        assertEquals("密码错误", wrong.data.getMsg());
        assertNull(wrong.data.getData());
        assertEquals(id, login(c, tel, "secret123").data.getData().getId());

        BackendServer.stop();
        try {
            Got<LoginRoot> down = login(c, tel, "secret123");
            assertNull(down.data);
            assertEquals(-2, (int) down.code);
        } finally {
            BackendServer.start();
        }
    }
}
