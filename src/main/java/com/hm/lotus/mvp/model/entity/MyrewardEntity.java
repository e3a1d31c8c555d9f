package com.hm.lotus.mvp.model.entity;

public class MyrewardEntity {

    private OneDTO one;
    private TwoDTO two;
    private TotalDTO total;

    public OneDTO getOne() {
        return one;
    }

    public void setOne(OneDTO one) {
        this.one = one;
    }

    public TwoDTO getTwo() {
        return two;
    }

    public void setTwo(TwoDTO two) {
        this.two = two;
    }

    public TotalDTO getTotal() {
        return total;
    }

    public void setTotal(TotalDTO total) {
        this.total = total;
    }

    public static class OneDTO {
        /**
         * Boxed Integer rather than int, so an unset value is null, and unboxing it into an int
         * throws NullPointerException.
         */
        private Integer num;
        private Integer reward;

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public Integer getReward() {
            return reward;
        }

        public void setReward(Integer reward) {
            this.reward = reward;
        }
    }

    public static class TwoDTO {
        private Integer num;
        private Integer reward;

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public Integer getReward() {
            return reward;
        }

        public void setReward(Integer reward) {
            this.reward = reward;
        }
    }

    public static class TotalDTO {
        private Integer num;
        private Integer reward;

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public Integer getReward() {
            return reward;
        }

        public void setReward(Integer reward) {
            this.reward = reward;
        }
    }
}
