package com.ixvonix.lib;

import android.os.Message;
import android.view.View;

import com.norsalix.art.database.entity.Gift;
import com.norsalix.art.model.Achievement;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.GifInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.VipCoupon;

import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    public static char charOrNul(int i, String str) {
        if (i >= str.length()) {
            return '\u0000';
        }
        return str.charAt(i);
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0: {
                Integer achievementId = ((Achievement) left).getAchievementId();
                OrderList orderList = OrderList.INSTANCE;
                Integer index = orderList.indexOf(achievementId);
                // indices in the configured order
                Integer rightIndex = orderList.indexOf(((Achievement) right).getAchievementId());
                return ComparatorUtil.compareValues(index, rightIndex);
            }
            case 1:
                return ComparatorUtil.compareValues(((ItemRank) right).rank, ((ItemRank) left).rank);
            case 2:
                return ComparatorUtil.compareValues(((VipCoupon) right).getTimestamp(), ((VipCoupon) left).getTimestamp());
            case 3:
                return ComparatorUtil.compareValues(((PaintingTaskBrief) right).getDailyTime(), ((PaintingTaskBrief) left).getDailyTime());
            case 4:
                return ComparatorUtil.compareValues(((PaintingTaskBrief) right).getDailyTime(), ((PaintingTaskBrief) left).getDailyTime());
            case 5: {
                Long startAt = ((EventItem) right).getStartAt();
                Long rightStart = startAt != null ? startAt.longValue() : 0L;
                Long startAt2 = ((EventItem) left).getStartAt();
                return ComparatorUtil.compareValues(rightStart, startAt2 != null ? startAt2.longValue() : 0L);
            }
            case 6: {
                Long startAt = ((EventItem) right).getStartAt();
                Long rightStart = startAt != null ? startAt.longValue() : 0L;
                Long startAt2 = ((EventItem) left).getStartAt();
                return ComparatorUtil.compareValues(rightStart, startAt2 != null ? startAt2.longValue() : 0L);
            }
            case 7: {
                Long startAt = ((EventItem) right).getStartAt();
                Long rightStart = startAt != null ? startAt.longValue() : 0L;
                Long startAt2 = ((EventItem) left).getStartAt();
                return ComparatorUtil.compareValues(rightStart, startAt2 != null ? startAt2.longValue() : 0L);
            }
            case 8:
                return ComparatorUtil.compareValues(((Constructor) right).getParameterTypes().length, ((Constructor) left).getParameterTypes().length);
            case 9: {
                SortedRecord leftRecord = (SortedRecord) left;
                SortedRecord rightRecord = (SortedRecord) right;
                return leftRecord.position - rightRecord.position;
            }
            case 10:
                return ComparatorUtil.compareValues(CharsetUtil.priorityOf((Charset) left), CharsetUtil.priorityOf((Charset) right));
            case 11:
                return ComparatorUtil.compareValues((Float) ((ValueBox) right).value, (Float) ((ValueBox) left).value);
            case 12:
                return ComparatorUtil.compareValues(((GifInfo) right).getPriority(), ((GifInfo) left).getPriority());
            case 13:
                return ComparatorUtil.compareValues(((ItemWrapper) right).item.sortKey, ((ItemWrapper) left).item.sortKey);
            case 14:
                return ((Comparable) left).compareTo((Comparable) right);
            case 15: {
                // natural order: digit runs are compared by numeric value
                String leftText = left.toString();
                String rightText = right.toString();
                int leftPos = 0;
                int rightPos = 0;
                while (true) {
                    char leftChar = charOrNul(leftPos, leftText);
                    char rightChar = charOrNul(rightPos, rightText);
                    int leftZeros = 0;
                    while (Character.isSpaceChar(leftChar) || leftChar == '0') {
                        if (leftChar == '0') {
                            leftZeros++;
                        } else {
                            leftZeros = 0;
                        }
                        leftPos++;
                        leftChar = charOrNul(leftPos, leftText);
                    }
                    int rightZeros = 0;
                    while (Character.isSpaceChar(rightChar) || rightChar == '0') {
                        if (rightChar == '0') {
                            rightZeros++;
                        } else {
                            rightZeros = 0;
                        }
                        rightPos++;
                        rightChar = charOrNul(rightPos, rightText);
                    }
                    if (Character.isDigit(leftChar) && Character.isDigit(rightChar)) {
                        String leftDigits = leftText.substring(leftPos);
                        String rightDigits = rightText.substring(rightPos);
                        int leftIndex = 0;
                        int rightIndex = 0;
                        int bias = 0;
                        while (true) {
                            char leftDigit = charOrNul(leftIndex, leftDigits);
                            char rightDigit = charOrNul(rightIndex, rightDigits);
                            if (!Character.isDigit(leftDigit) && !Character.isDigit(rightDigit)) {
                                break;
                            }
                            if (!Character.isDigit(leftDigit)) {
                                bias = -1;
                                break;
                            }
                            if (!Character.isDigit(rightDigit)) {
                                bias = 1;
                                break;
                            }
                            if (leftDigit < rightDigit) {
                                if (bias == 0) {
                                    bias = -1;
                                }
                            } else if (leftDigit > rightDigit) {
                                if (bias == 0) {
                                    bias = 1;
                                }
                            } else if (leftDigit == '\u0000' && rightDigit == '\u0000') {
                                break;
                            }
                            leftIndex++;
                            rightIndex++;
                        }
                        if (bias != 0) {
                            return bias;
                        }
                    }
                    if (leftChar == '\u0000' && rightChar == '\u0000') {
                        return leftZeros - rightZeros;
                    }
                    if (leftChar < rightChar) {
                        return -1;
                    }
                    if (leftChar > rightChar) {
                        return 1;
                    }
                    leftPos++;
                    rightPos++;
                }
            }
            case 16:
                return ComparatorUtil.compareValues(((Gift) right).sortValue, ((Gift) left).sortValue);
            case 17:
                return ComparatorUtil.compareValues(((HolderRecord) left).holder.getSortPosition(), ((HolderRecord) right).holder.getSortPosition());
            case 18:
                return ComparatorUtil.compareValues((Long) ((ValueBox) right).value, (Long) ((ValueBox) left).value);
            case 19:
                return ComparatorUtil.compareValues(((Message) left).getWhen(), ((Message) right).getWhen());
            case 20: {
                View leftView = (View) left;
                View rightView = (View) right;
                return leftView.getTop() - rightView.getTop();
            }
            case 21:
                return ComparatorUtil.compareValues(((PaintingTaskBrief) right).getCreatedAt(), ((PaintingTaskBrief) left).getCreatedAt());
            case 22:
                return ComparatorUtil.compareValues(((PaintingTaskBrief) right).getCreatedAt(), ((PaintingTaskBrief) left).getCreatedAt());
            case 23:
                return ComparatorUtil.compareValues(((PaintingTaskBrief) right).getLikes(), ((PaintingTaskBrief) left).getLikes());
            default:
                return ComparatorUtil.compareValues(((PaintingTaskBrief) right).getLikes(), ((PaintingTaskBrief) left).getLikes());
        }
    }
}
