package com.norvono.app.console.statistics;

import static org.junit.Assert.*;

import com.norvono.app.Main;
import com.norvono.app.console.statistics.sql.DSRCAcctDAO;
import com.norvono.app.console.statistics.sql.StatDataDAO;
import com.norvono.core.sql.connect.ConnectionFactory;

import java.awt.image.BufferedImage;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.BeforeClass;
import org.junit.Test;

/** The dsrc_acct chart of UpdateStatisticsTask and the stat_data points of StatDataDAO, on H2. */
public class StatisticsTest {

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("java.awt.headless", "true");
        Main.start();
    }

    @Test
    public void chartDrawsTheCountsOfDsrcAcct() throws Exception {
        Connection c = ConnectionFactory.getConnection("pipeline");
        PreparedStatement ps = c.prepareStatement("INSERT INTO dsrc_acct (sys_create_dt) VALUES (?)");
        for (int i = 0; i < 3; i++) {
            ps.setTimestamp(1, new Timestamp(System.currentTimeMillis() - 10000));
            ps.executeUpdate();
        }
        c.close();
        JdbcDataSource ds = pipelineDataSource();

        UpdateStatisticsTask task = UpdateStatisticsTask.getInstance(ds);
        try {
            // The timer's first run publishes a new image with one sample; one more run draws the line.
            BufferedImage placeholder = task.getImage();
            while (task.getImage() == placeholder) {
                Thread.sleep(10);
            }
            task.run(); // two samples of 3: a line at 3 of 10
            BufferedImage image = task.getImage();
            assertEquals(600, image.getWidth());
            // y of count 3 with labels up to 10: 390 - 3 * 39 = 273
            assertEquals(0x0000ff, image.getRGB(90, 273) & 0xffffff);
            assertEquals(0xffffff, image.getRGB(90, 100) & 0xffffff);
        } finally {
            task.cancel();
        }
    }

    @Test
    public void cancellingAnOldTaskLeavesTheNewOne() throws Exception {
        JdbcDataSource ds = pipelineDataSource();
        UpdateStatisticsTask old = UpdateStatisticsTask.getInstance(ds);
        old.cancel();
        UpdateStatisticsTask task = UpdateStatisticsTask.getInstance(ds);
        try {
            old.cancel();
            assertSame(task, UpdateStatisticsTask.getInstance(ds));
        } finally {
            task.cancel();
        }
    }

    /** A DSRCAcctDAO built from a database name counts through that database, as one built from a DataSource. */
    @Test
    public void dsrcAcctCountsThroughANamedDatabase() throws Exception {
        JdbcDataSource ds = pipelineDataSource();
        assertEquals(new DSRCAcctDAO(ds).getCountForPastMinute(), new DSRCAcctDAO("pipeline").getCountForPastMinute());
    }

    @Test
    public void statDataKeepsTheNewest60PointsOfAName() throws Exception {
        StatDataDAO dao = new StatDataDAO("statistics");
        long start = System.currentTimeMillis() - 100000;
        dao.insert(new StatDataVO(0, "tpm", new Date(start - 1000), 7)); // older, of another name: kept
        for (int i = 0; i < 62; i++) {
            StatDataVO vo = new StatDataVO(0, "tps", new Date(start + i * 1000), i);
            dao.insert(vo);
            assertTrue(vo.id > 0);
        }
        List points = new ArrayList(dao.selectByName("tps"));
        assertEquals(60, points.size());
        StatDataVO last = (StatDataVO) points.get(59);
        assertEquals(61, last.value);
        dao.delete(last.id);
        assertEquals(59, dao.selectByName("tps").size());
        assertEquals(1, dao.selectByName("tpm").size());
    }

    /** The pipeline database, as the console hands it to UpdateStatisticsTask. */
    private static JdbcDataSource pipelineDataSource() {
        JdbcDataSource ds = new JdbcDataSource();
        ds.setURL("jdbc:h2:mem:pipeline;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE");
        ds.setUser("sa");
        ds.setPassword("sa");
        return ds;
    }
}
