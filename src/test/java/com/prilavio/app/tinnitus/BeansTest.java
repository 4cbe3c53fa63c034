/*
 * Feeds JSON strings to the static parse methods of the bean classes and checks the fields they
 * expose. The cases set out the parsing rules. A missing string field inside data reads as an
 * empty string, and an absent or empty list reads as null. A missing data object leaves its fields
 * null. Null, empty or malformed input gives a result whose status is null, or an empty string for
 * StatusInfo.
 */
package com.prilavio.app.tinnitus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prilavio.app.tinnitus.bean.MyCenterInfo;
import com.prilavio.app.tinnitus.bean.MyMessageInfo;
import com.prilavio.app.tinnitus.bean.MyTestRecordInfo;
import com.prilavio.app.tinnitus.bean.StatusInfo;
import com.prilavio.app.tinnitus.bean.TextResultInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeansTest {

    @Test
    public void textResultReadsTheDocList() {
        // The second doctor carries only yid, so the fields it lacks fall back to defaults and the
        // parse does not fail.
        TextResultInfo info = TextResultInfo.parse("{\"status\":\"1\",\"doc\":[{\"yid\":\"7\",\"username\":\"王明\","
                + "\"previoushosname\":\"市医院\",\"catname\":\"耳科\",\"photo\":\"\"},{\"yid\":\"8\"}]}");
        assertEquals("1", info.getStatus());
        List<TextResultInfo> doctors = info.getmTextResultInfo();
        assertEquals(2, doctors.size());
        assertEquals("王明", doctors.get(0).getUsername());
        assertEquals("市医院", doctors.get(0).getPrevioushosname());
        assertEquals("耳科", doctors.get(0).getCatname());
        assertEquals("8", doctors.get(1).getYid());
        // An absent username comes back as an empty string, not null.
        assertEquals("", doctors.get(1).getUsername());
        // An empty doc array yields a null list rather than an empty one, so callers must check
        // for null.
        assertNull(TextResultInfo.parse("{\"status\":\"0\",\"doc\":[]}").getmTextResultInfo());
    }

    @Test
    public void centerReadsTheProfileAndItsSiteList() {
        MyCenterInfo info = MyCenterInfo.parse("{\"status\":\"1\",\"data\":{\"userid\":\"3\",\"nickname\":\"小李\","
                + "\"point\":\"20\",\"sitelist\":[{\"linkageid\":\"11\",\"name\":\"北京\"}]}}");
        assertEquals("3", info.getUserid());
        assertEquals("小李", info.getNickname());
        assertEquals("20", info.getPoint());
        // photo is missing from data and reads as an empty string.
        assertEquals("", info.getPhoto());
        // Each sitelist entry's linkageid and name come back as the area id and the area name.
        assertEquals("11", info.getmMyCenterInfoList().get(0).getAreaListid());
        assertEquals("北京", info.getmMyCenterInfoList().get(0).getAreaListName());

        // With status -1 and no data object, status is still read, while the profile fields and
        // the site list stay null.
        MyCenterInfo noData = MyCenterInfo.parse("{\"status\":\"-1\"}");
        assertEquals("-1", noData.getStatus());
        assertNull(noData.getUserid());
        assertNull(noData.getmMyCenterInfoList());
    }

    @Test
    public void pagedListsReadDataAndPagenum() {
        MyMessageInfo messages = MyMessageInfo.parse("{\"status\":\"1\",\"pagenum\":\"3\","
                + "\"data\":[{\"id\":\"5\",\"catid\":\"2\",\"title\":\"通知\",\"inputtime\":\"1455235200\"}]}");
        // pagenum is kept as the string it arrived as.
        assertEquals("3", messages.getPagenum());
        assertEquals("5", messages.getmMyMessageInfo().get(0).getId());
        assertEquals("通知", messages.getmMyMessageInfo().get(0).getTitle());
        assertEquals("", messages.getmMyMessageInfo().get(0).getThumb());

        MyTestRecordInfo records = MyTestRecordInfo.parse("{\"status\":\"1\",\"pagenum\":\"1\","
                + "\"data\":[{\"id\":\"9\",\"hz\":\"4000\",\"left_data\":\"30\",\"right_data\":\"25\"}]}");
        assertEquals("1", records.getPagenum());
        MyTestRecordInfo record = records.getmMyTestRecordInfo().get(0);
        assertEquals("4000", record.getHz());
        assertEquals("30", record.getLeft_data());
        assertEquals("25", record.getRight_data());
        assertEquals("", record.getBirth());
        // With pagenum absent and data empty, the record list is null.
        assertNull(MyTestRecordInfo.parse("{\"status\":\"1\",\"data\":[]}").getmMyTestRecordInfo());
    }

    @Test
    public void emptyAndMalformedInputGiveEmptyResults() {
        // Each bad input is tried on every parser: null, the empty string, and text that is not
        // JSON.
        for (String bad : new String[] {null, "", "not json"}) {
            assertNull(TextResultInfo.parse(bad).getStatus());
            assertNull(MyCenterInfo.parse(bad).getStatus());
            assertNull(MyMessageInfo.parse(bad).getStatus());
            assertNull(MyTestRecordInfo.parse(bad).getStatus());
            // StatusInfo.parse returns the status string itself, and an empty string when there is
            // none.
            assertEquals("", StatusInfo.parse(bad));
        }
        assertEquals("-2", StatusInfo.parse("{\"status\":\"-2\"}"));
        // A JSON object with no status key also yields an empty string.
        assertEquals("", StatusInfo.parse("{\"code\":1}"));
    }
}
