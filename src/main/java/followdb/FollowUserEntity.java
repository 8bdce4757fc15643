/*
 * Maps one row of the local follow search table for Room. The unique index on ownerId and userId
 * lets the DAO's REPLACE inserts swap out the row of a pair that already exists, and the primary
 * key id is generated by Room.
 */
package followdb;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One followed user of one owner (the logged-in user) in the local search table FolUserSearch:
 * names and remark with their pinyin and initials, and the user as JSON.
 */
@Entity(tableName = "FolUserSearch", indices = {@Index(value = {"ownerId", "userId"}, unique = true)})
public class FollowUserEntity {
    // With autoGenerate, an id of 0 on insert is treated as unset and Room assigns the next one.
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String userId;
    public String ownerId;
    public String name;
    public String pinyin;
    public String remark;
    public String remarkPinyin;
    public String sex;
    public int hasFollowed;
    public String userJson;
    // The column name differs from the field name, so queries must say pinyin_start and
    // remark_pinyin_start.
    @ColumnInfo(name = "pinyin_start")
    public String jianPin;
    @ColumnInfo(name = "remark_pinyin_start")
    public String remarkJianPin;
    public long updateTime;

    // Room builds rows through this constructor, since the class has no no-argument one; its
    // parameter names match the fields.
    public FollowUserEntity(long id, String userId, String ownerId, String name, String pinyin, String remark,
            String remarkPinyin, String sex, int hasFollowed, String userJson, String jianPin, String remarkJianPin,
            long updateTime) {
        this.id = id;
        this.userId = userId;
        this.ownerId = ownerId;
        this.name = name;
        this.pinyin = pinyin;
        this.remark = remark;
        this.remarkPinyin = remarkPinyin;
        this.sex = sex;
        this.hasFollowed = hasFollowed;
        this.userJson = userJson;
        this.jianPin = jianPin;
        this.remarkJianPin = remarkJianPin;
        this.updateTime = updateTime;
    }

    public String getUserJson() {
        return userJson;
    }
}
