/*
 * Holds one logged-in user's profile; AppUserinfoDao_Impl moves every field to and from the
 * same-named column of the AppUser table.
 */
package com.drasara.baseapp.entity;

/**
 * 登录用户信息（服务器返回，Gson 按字段名解析；本地库保存）
 */
public class AppUser {
    /**
     * Boxed so it can be null; a null id makes the database assign a new id on insert.
     */
    private Long id;
    private String loginKey;
    private String nickname;
    private String photoUrl;
    private String phone;
    private String email;
    private String birthDate;
    /**
     * Primitive fields default to 0 when never set, and the DAO always writes them to NOT NULL
     * columns.
     */
    private int age;
    private int height;
    private short gender;
    private float weight;

    public AppUser() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public short getGender() {
        return gender;
    }

    public void setGender(short gender) {
        this.gender = gender;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
