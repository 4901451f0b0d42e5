package com.calnerix.fieldnet.view.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.Machines;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class OfflineTransferTest {

    @Rule public TemporaryFolder drive = new TemporaryFolder();

    private Activity transfer;

    @Before
    public void setUp() throws Exception {
        ProviderInfo info = new ProviderInfo();
        info.authority = FolderProvider.AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(FolderProvider.class).create(info);
        FolderProvider.root = drive.getRoot();
        new File(drive.getRoot(), "usb").mkdir();

        Activity list = Machines.signIn("demouser", "DEMO_PASSWORD");
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_offline_transfer, 0);
        RecyclerView rv = list.findViewById(R.id.rv_equipment);
        App.until("the 500 and 700 series machines", () -> rv.getAdapter().getItemCount() == 3);
        Machines.tap(list, "North Pivot");
        Machines.tap(list, "South Pivot");
        list.findViewById(R.id.btn_stop_selected).performClick();
        transfer = App.next(list);
        transfer.findViewById(R.id.btn_select_drive).performClick();
        Intent pick = shadowOf(transfer).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        shadowOf(transfer).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri(FolderProvider.AUTHORITY, "usb")));
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void submitWritesEachMachinesConfigurationUnderTheChosenFolder() throws Exception {
        assertEquals("3", ((TextView) transfer.findViewById(R.id.tv_index_3)).getText().toString());
        transfer.findViewById(R.id.btn_submit).performClick();
        App.until("the transfer", () -> transfer.findViewById(R.id.iv_complete_3).getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) transfer.findViewById(R.id.iv_complete_3)).getDrawable());
        String north = new String(Files.readAllBytes(new File(drive.getRoot(), "usb/PANEL/RTU70010011/CONFIG.TXT").toPath()), StandardCharsets.UTF_8);
        assertTrue(north, north.startsWith("NAME=North Pivot\nDEVICE_TYPE=700SERIES\n"));
        assertTrue(new File(drive.getRoot(), "usb/PANEL/RTU50010012/CONFIG.TXT").isFile());
    }

    @Test
    public void withoutTheServerTheUploadStepShowsTheConnectError() {
        StandInServer.stop();
        transfer.findViewById(R.id.btn_submit).performClick();
        TextView error = transfer.findViewById(R.id.tv_step_error_3);
        App.until("the error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(transfer.getString(R.string.retry), ((TextView) transfer.findViewById(R.id.btn_submit)).getText().toString());
    }
}
