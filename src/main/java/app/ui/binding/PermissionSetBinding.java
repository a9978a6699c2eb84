/*
 * Groups five rating.StarBinding instances as final fields in argument order, stateOne first and
 * stateFive last, with nulls passed through unchecked.
 */
package app.ui.binding;

public final class PermissionSetBinding {
   public final rating.StarBinding stateOne;
   public final rating.StarBinding stateTwo;
   public final rating.StarBinding stateThree;
   public final rating.StarBinding stateFour;
   public final rating.StarBinding stateFive;

   public PermissionSetBinding(rating.StarBinding stateOne, rating.StarBinding stateTwo, rating.StarBinding stateThree, rating.StarBinding stateFour, rating.StarBinding stateFive) {
      this.stateOne = stateOne;
      this.stateTwo = stateTwo;
      this.stateThree = stateThree;
      this.stateFour = stateFour;
      this.stateFive = stateFive;
   }

}
