package f1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TextFormatUtilsTest {

    @Test
    public void formatCountUsesWanAndYiWithOneDecimal() {
        assertEquals("0", TextFormatUtils.formatCount(0));
        assertEquals("9999", TextFormatUtils.formatCount(9999));
        assertEquals("1万", TextFormatUtils.formatCount(10000));
        assertEquals("1.3万", TextFormatUtils.formatCount(12850));
        assertEquals("1.2万", TextFormatUtils.formatCount(12449));
        assertEquals("10万", TextFormatUtils.formatCount(99960));
        assertEquals("9999.9万", TextFormatUtils.formatCount(99999000));
        assertEquals("1.5亿", TextFormatUtils.formatCount(150000000));
    }

    @Test
    public void formatUrlAddsHttpsWhereTheSchemeIsMissing() {
        assertEquals("https://img.example/a.png", TextFormatUtils.formatUrl("//img.example/a.png"));
        assertEquals("https://img.example/a.png", TextFormatUtils.formatUrl("img.example/a.png"));
        assertEquals("http://img.example/a.png", TextFormatUtils.formatUrl("http://img.example/a.png"));
        assertEquals("https://img.example/a.png", TextFormatUtils.formatUrl("https://img.example/a.png"));
        assertEquals("", TextFormatUtils.formatUrl(""));
        assertNull(TextFormatUtils.formatUrl(null));
    }
}
