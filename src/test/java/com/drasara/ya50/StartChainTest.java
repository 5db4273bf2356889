/*
 * Checks what the app's process start sets up for later code: URL constants built on the test
 * server's base URL, a written event log and a working user table.
 */
package com.drasara.ya50;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.utils.FileUtils;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartChainTest extends AppTestBase {

    @Test
    public void processStartSetsUpConstantsEventLogAndDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(server.baseUrl() + "user/keyLogin", Constants.UrlPost.URL_KEY_LOGIN);
        // A length above zero shows that event.txt was written to, not just created.
        assertTrue(new File(FileUtils.getSyncLogPath(context), "event.txt").length() > 0);

        AppUser user = storeLoggedInUser("first");
        user.setNickname("again");
        // Inserting the same user again must replace its row, leaving one row that carries the new
        // nickname.
        AppDatabase.getInstance(context).getUserDao().insert(user);
        assertEquals(1, AppDatabase.getInstance(context).getUserDao().getAll().size());
        assertEquals("again", AppDatabase.getInstance(context).getUserDao().getUser().getNickname());
    }
}
